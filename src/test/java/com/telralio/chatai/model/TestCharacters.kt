package com.telralio.chatai.model

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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

/** A clean start (the stand-ins and Core are process-wide), signed in as [email]; gives the uid. */
fun signedInAfreshAs(email: String): String {
    FirebaseAuth.getInstance().signOut()
    FirebaseFirestore.getInstance().clearPersistence()
    Core.currentUser.value
    return FirebaseAuth.getInstance().signIn(email).uid
}
