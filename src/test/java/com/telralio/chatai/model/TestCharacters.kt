package com.telralio.chatai.model

import com.telralio.chatai.model.chat.ChatType

/** A character with the speaker tags "Human:" and "AI:", for the rule tests. */
fun testCharacter(
    id: String,
    totalMessageSent: Int = 0,
    categories: List<String> = listOf("Anime"),
    chatType: ChatType = ChatType.CharacterChat,
    publishState: PublishState? = null,
    rejectReason: String? = null
) = AiCharacter(
    id, "Name $id", "Hello from $id", "About $id", "Human:", "AI:", categories.toMutableList(),
    totalMessageSent, chatType, publishState = publishState, rejectReason = rejectReason
)
