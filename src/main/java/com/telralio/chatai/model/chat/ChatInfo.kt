/*
 * Non-null summary of one chat: character id, name, last message and its date.
 */
package com.telralio.chatai.model.chat

import java.time.ZonedDateTime

class ChatInfo(var aiCharacterId: String, var chatName: String, var lastMessageText: String, var lastMessageDate: ZonedDateTime) {

}
