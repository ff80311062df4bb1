/*
 * Kinds of chat: character, game, or main AI conversation.
 */
package com.telralio.chatai.model.chat

enum class ChatType {
    CharacterChat,
    GameChat,
    MainAI
}
