/*
 * Holds an AI character document as Firestore stores it, and turns it into the app's AiCharacter.
 * Every property is nullable and has a default, so the object can be created empty and then filled
 * in field by field.
 */
package com.telralio.chatai.model.firebaseDataModels

import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.chat.ChatType
import com.google.firebase.Timestamp

//Fm = Firestore Model. DataModel which is used to convert data from/to Firestore
data class FmAiCharacter(
    var name: String? = null,
    var greeting: String? = null,
    var shortDescription: String? = null,
    var humanTag: String? = null,
    var aiTag: String? = null,
    var categories: List<String>? = null,
    var totalMessageSent: Int? = null,
    var chatType: ChatType? = null,
    var creatorEid: String? = null,
    var creatorUsername: String? = null,
    var publishState: PublishState? = null,
    var title2: String? = null,
    var title3: String? = null,
    var createdDate: Timestamp? = null,
    var updatedDate: Timestamp? = null,
    var rejectReason: String? = null
) {
    /**
     * The id is passed in because it is not a property of this model. A missing name, greeting,
     * shortDescription, humanTag, aiTag, categories or totalMessageSent throws
     * NullPointerException. A missing chatType falls back to CharacterChat, and the remaining
     * fields pass through as null. Categories are copied into a new mutable list.
     */
    fun toAiCharacter(id: String) : AiCharacter {
        return AiCharacter(
            id=id,
            name = name!!,
            greeting = greeting!!,
            shortDescription = shortDescription!!,
            humanTag = humanTag!!,
            aiTag = aiTag!!,
            categories = categories!!.toMutableList(),
            totalMessageSent = totalMessageSent!!,
            chatType = chatType ?: ChatType.CharacterChat,
            title2 = title2,
            title3 = title3,
            creatorEid = creatorEid,
            creatorUsername = creatorUsername,
            publishState = publishState,
            createdDate = createdDate,
            updatedDate = updatedDate,
            rejectReason = rejectReason
        )

    }
}
