/*
 * Connects the app to its Firebase backend: Firestore reads of the AiCharacters collection,
 * callable Cloud Functions for chat, account and character changes, and Storage for character
 * avatars. getCharacters fetches the documents and turns them into AiCharacter values through
 * parseAiCharactersFromDocs. It keeps the last successful list in aiCharactersCache.
 * uploadImageToFirebase writes avatars after compressImage shrinks them to JPEG, and the avatar
 * reference methods build the paths used to read them back. The callable wrappers handle errors in
 * two ways: some return the caught Throwable, or null on success, and others let the exception
 * reach the caller.
 */
package com.telralio.chatai.model

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.telralio.chatai.MainActivity
import com.telralio.chatai.model.firebaseDataModels.FmAiCharacter
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.ktx.functions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

object FirebaseFunctions {

    /**
     * Holds the list from the latest successful getCharacters call. It starts empty and stays
     * unchanged when a fetch fails.
     */
    var aiCharactersCache: List<AiCharacter> = emptyList()

    suspend fun getCharacters(): List<AiCharacter>? {

        val firestoreReference = FirebaseFirestore.getInstance()

        val querySnapshot: QuerySnapshot

        // Any failure of the query is logged and returned as null, so callers must read null as
        // "fetch failed" and not as "no characters".
        try {
            querySnapshot = firestoreReference
                .collection("AiCharacters")
                .get()
                .await()
        }
        catch (e: Throwable) {
            Log.e(javaClass.name, "[getCharacters] Error while getting AiCharacters list")
            return null
        }

        // The cache receives its own ArrayList copy, so it is a different list object from the one
        // returned.
        return parseAiCharactersFromDocs(querySnapshot.documents).also { aiCharactersCache = ArrayList(it) }
    }

    /**
     * Returns null when the callable completes and the caught Throwable when it fails. The
     * function's response body is never read.
     */
    suspend fun sendMessage(message: String, aiCharacterId: String, isPublic: Boolean): Throwable? {

        try {
            val data = hashMapOf(
                "message" to message,
                "aiCharacterId" to aiCharacterId,
                "isPublic" to isPublic
            )

            Firebase.functions
                .getHttpsCallable("sendMessage")
                .call(data)
                .await()

            return null
        }
        catch (e: Throwable) {
            Log.e("sendMessage error", e.localizedMessage ?: "")
            return e
        }
    }

    /**
     * Uses the same contract as sendMessage: null on success, the caught Throwable on failure.
     */
    suspend fun deleteChat(chatId: String): Throwable? {

        try {
            val data = hashMapOf(
                "chatId" to chatId
            )

            Firebase.functions
                .getHttpsCallable("deleteChat")
                .call(data)
                .await()

            return null
        }
        catch (e: Throwable) {
            Log.e("sendMessage error", e.localizedMessage ?: "")
            return e
        }
    }

    /**
     * Calls the function with no payload. A null result means success.
     */
    suspend fun deleteAccount(): Throwable? {

        try {
            Firebase.functions
                .getHttpsCallable("deleteAccount")
                .call()
                .await()

            return null
        }
        catch (e: Throwable) {
            Log.e("deleteAccount error", e.localizedMessage ?: "")
            return e
        }
    }

    /**
     * Unlike sendMessage, this does not catch failures, so they reach the caller as exceptions.
     */
    suspend fun setUsername(username: String) {

        val data = hashMapOf(
            "username" to username
        )

        Firebase.functions
            .getHttpsCallable("setUsername")
            .call(data)
            .await()
    }

    /**
     * Enum fields are sent as their toString() names. The new document's ID is read from the
     * "docId" entry of the response map. A non-map response, a missing key or a non-string value
     * throws, and so does any failed call.
     */
    suspend fun addCharacter(aiCharacter: FmAiCharacter): String {

        val data = hashMapOf(
            "name" to aiCharacter.name,
            "greeting" to aiCharacter.greeting,
            "shortDescription" to aiCharacter.shortDescription,
            "chatType" to aiCharacter.chatType.toString(),
            "publishState" to aiCharacter.publishState.toString(),
            "categories" to aiCharacter.categories
        )

        val taskResult: HttpsCallableResult = Firebase.functions
            .getHttpsCallable("addAiCharacter")
            .call(data)
            .await()

        val document = taskResult.data as? Map<*, *>
        return document?.get("docId") as? String ?: throw Exception("Error: Document ID not received.")
    }

    /**
     * Only these fields are sent; name and chatType are not part of the payload. Exceptions
     * propagate to the caller.
     */
    suspend fun editCharacter(characterId: String, greeting: String, shortDescription: String, publishState: PublishState, categories: List<String>) {

        val data = hashMapOf(
            "characterId" to characterId,
            "greeting" to greeting,
            "shortDescription" to shortDescription,
            "publishState" to publishState.toString(),
            "categories" to categories
        )

        Firebase.functions
            .getHttpsCallable("editAiCharacter")
            .call(data)
            .await()
    }

    suspend fun uploadImageToFirebase(fileUri: Uri, imageName: String) {

        val storageRef: StorageReference = FirebaseStorage.getInstance().reference
        // Writes to the same folder that getPrivateCharacterAvatarRef reads from. Passing a
        // character ID as imageName makes both refer to the same object.
        val imageRef = storageRef.child("AiCharacters/PrivateUserAvatars/$imageName")

        // Compression runs on the caller's dispatcher; only the upload below moves to
        // Dispatchers.IO.
        val compressedImageData: ByteArray = compressImage(fileUri)

        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpg")
            .setCustomMetadata("creatorEid", Core.currentUser.value?.id!!)
            .build()

        withContext(Dispatchers.IO) {
            imageRef.putBytes(compressedImageData, metadata).await()
        }
    }

    private fun compressImage(imageUri: Uri, quality: Int = 80): ByteArray {

        // A ContentResolver is only available from the activity that
        // MainActivity.requireActivityListener supplies. Without one, this throws before any
        // decoding.
        val contentResolver: ContentResolver = MainActivity.requireActivityListener?.invoke()?.contentResolver ?: throw Throwable("Internal error while compressing image.")
        val originalBitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
        val outputStream = ByteArrayOutputStream()

        // Compress the bitmap to JPEG format with the given quality
        var currentQuality = quality
        // The size limit is 100 * 1024 = 102400 bytes.
        val maxSizeBytes = 100 * 1024
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream)

        // Get the compressed image bytes
        var compressedImageData = outputStream.toByteArray()

        // Keep reducing the quality until the size is within 100KB or quality would drop below 0
        while (compressedImageData.size > maxSizeBytes) {
            currentQuality -= 10
            if (currentQuality < 0) break
            // Without the reset, the next compress would append to the earlier bytes, and the size
            // check would count both attempts.
            outputStream.reset() // Reset the output stream to start compression again

            // Compress again with new quality
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream)

            // Get the new compressed image bytes
            compressedImageData = outputStream.toByteArray()
        }

        return compressedImageData
    }

    /**
     * Admin avatars are named by character name and get a ".jpg" suffix. The private and public
     * paths below use the bare character ID.
     */
    fun getAdminCharacterAvatarRef(characterName: String): StorageReference {
        return FirebaseStorage.getInstance().reference
            .child("AiCharacters/AllAvatars/" + characterName + ".jpg")

    }

    fun getPrivateCharacterAvatarRef(characterID: String): StorageReference {
        return FirebaseStorage.getInstance().reference.child("AiCharacters/PrivateUserAvatars/" + characterID)

    }

    fun getPublicCharacterAvatarRef(characterID: String): StorageReference {
        return FirebaseStorage.getInstance().reference.child("AiCharacters/PublicUserAvatars/" + characterID)

    }

    /**
     * Converts each document on its own. Documents that deserialize to null or throw are logged
     * and skipped, so the result can be shorter than the input. The remaining documents keep their
     * original order.
     */
    fun parseAiCharactersFromDocs(documents: List<DocumentSnapshot>): List<AiCharacter> {
        return ArrayList<AiCharacter>().apply {

            documents.forEach { queryDocumentSnapshot ->

                var aiCharacter: AiCharacter? = null

                try {

                    val fmAiCharacter = queryDocumentSnapshot.toObject(FmAiCharacter::class.java)

                    if (fmAiCharacter == null) {
                        Log.e(
                            FirebaseFunctions.javaClass.name,
                            "[getCharacters] Got null while deserializing Ai Character. Document id: " + queryDocumentSnapshot.id + "\""
                        )
                    }
                    else {
                        aiCharacter = fmAiCharacter.toAiCharacter(queryDocumentSnapshot.id)
                    }
                }
                catch (e: Exception) {
                    Log.e(
                        FirebaseFunctions.javaClass.name,
                        "[getCharacters] Error while deserializing Ai Character. Document id: " + queryDocumentSnapshot.id,
                        e
                    )
                }

                // aiCharacter stays null on both failure paths above, so only successful
                // conversions are added.
                aiCharacter?.let {
                    add(it)
                }

            }
        }
    }
}
