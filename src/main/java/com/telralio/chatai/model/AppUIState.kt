/*
 * Tracks whether the UI is in a logged-in or logged-out state.
 */
package com.telralio.chatai.model

enum class AppUIState {
    LOGGED_IN,
    LOGGED_OUT,
}
