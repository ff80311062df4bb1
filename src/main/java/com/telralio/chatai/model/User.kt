/*
 * Mutable user record in which id is required and every other field may be null.
 */
package com.telralio.chatai.model

import com.telralio.chatai.model.chat.ChatInfo

class User(val id: String,
           var availableMessages: Int? = null,
           var chatInfo: List<ChatInfo>? = null,
           var username: String? = null) {

}
