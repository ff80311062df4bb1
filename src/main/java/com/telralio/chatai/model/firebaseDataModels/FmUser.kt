/*
 * Converts a Firestore user document, including its map of per-chat summaries, into the app's
 * User. toUser first converts each nested FmChatInfo and drops any that fail, then builds the
 * User. A missing id is caught and logged, and it makes the whole result null instead of throwing.
 */
package com.telralio.chatai.model.firebaseDataModels

import android.util.Log
import com.telralio.chatai.model.User
import com.telralio.chatai.model.chat.ChatInfo
import com.google.firebase.Timestamp
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class FmUser {
    var id: String? = null
    var availableMessages: Int? = null
    var chatInfo: Map<String, FmChatInfo>? = null
    var username: String? = null

    fun toUser() : User? {
        // Map keys are ignored and only the values are converted. A null map gives a null list,
        // not an empty one.
        val fmChatinfoAsChatInfo = chatInfo?.entries
            ?.map { entry -> entry.value.toChatInfo() }
            ?.filterNotNull()?.toList()
        return try {
            User(
                id = id!!,
                availableMessages = availableMessages,
                chatInfo = fmChatinfoAsChatInfo,
                username = username
            )
        } catch (e: Throwable) {
            Log.e(this::class.java.name, "[toUser] Error while deserializing User. User id: ${id}", e)
            null
        }
    }

    class FmChatInfo {
        var aiCharacterId: String? = null
        var lastMessageText: String? = null
        var lastMessageTimestamp: Timestamp? = null
        var chatName: String? = null

        /**
         * Every field is required. Any null throws inside the try, is logged and returns null, so
         * toUser skips this entry instead of failing the whole user.
         */
        fun toChatInfo() : ChatInfo?{
            return try{
                val lastMessageInstant = Instant.ofEpochSecond(lastMessageTimestamp!!.seconds, lastMessageTimestamp!!.nanoseconds.toLong())
                val lastMessageZdt = ZonedDateTime.ofInstant(lastMessageInstant, ZoneOffset.systemDefault())

                 ChatInfo(
                    aiCharacterId = aiCharacterId!!,
                    chatName = chatName!!,
                    lastMessageText = lastMessageText!!,
                    lastMessageDate = lastMessageZdt)
            } catch (e: Throwable) {
                Log.e(
                    this::class.java.name,
                    "[toChatInfo] Error while deserializing Chat info. Chat info name: ${chatName}", e
                )
                null
            }
        }
    }
}
