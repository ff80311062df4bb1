/*
 * Publication states: Private, InReview, Rejected and Published.
 */
package com.telralio.chatai.model

enum class PublishState {
    Private,
    InReview,
    Rejected,
    Published
}
