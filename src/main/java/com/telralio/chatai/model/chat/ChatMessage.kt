/*
 * One chat message with its direction and creation time, plus a builder of a fixed sample
 * conversation.
 */
package com.telralio.chatai.model.chat

import java.time.ZonedDateTime

/**
 * localMessageId defaults to null, and text is the only field that can change after construction.
 */
class ChatMessage(var text: String, val messageType: MessageType, val createdDate: ZonedDateTime, val localMessageId: Int? = null) {
    enum class MessageType {
        INPUT,
        OUTPUT
    }

    companion object {
        fun generateSampleChatMessages(): List<ChatMessage> {
            val messages = mutableListOf<ChatMessage>()

            // Each message is stamped 60 seconds after the previous one, with a separate now()
            // call for each. The list alternates INPUT and OUTPUT, starting and ending with INPUT.
            messages.add(ChatMessage("Hello, how can I help you?", MessageType.INPUT, ZonedDateTime.now()))
            messages.add(ChatMessage("I'm looking for information about a product", MessageType.OUTPUT, ZonedDateTime.now().plusSeconds(60)))

            // Input message from system
            messages.add(ChatMessage("Sure, what is the product name?", MessageType.INPUT, ZonedDateTime.now().plusSeconds(120)))

            // Output message from user
            messages.add(ChatMessage("It's the new iPhone", MessageType.OUTPUT, ZonedDateTime.now().plusSeconds(180)))

            // Input message from system
            messages.add(ChatMessage("I can give you information about the new iPhone, would you like that?", MessageType.INPUT, ZonedDateTime.now().plusSeconds(240)))

            return messages
        }
    }
}
