/*
 * Tracks the signed-in session and publishes it through flows, all driven by a Firebase Auth state
 * listener registered when the object is first used. On sign-in it sets the UI state, attaches
 * Firestore snapshot listeners for the user document and the user's private characters, and logs
 * RevenueCat in with the same uid. On sign-out it removes both listeners, resets the flows to null
 * and logs RevenueCat out. The two listener registrations are shared fields that are replaced on
 * each setup, so at most one of each is live.
 */
package com.telralio.chatai.model

import android.util.Log
import com.telralio.chatai.model.firebaseDataModels.FmUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object Core {
    /**
     * Handles kept so the previous Firestore listener can be removed before a new one is attached,
     * or on sign-out.
     */
    private var privateAiCharacterListener: ListenerRegistration? = null
    private var userListener: ListenerRegistration? = null

    private val mutableCurrentUser: MutableStateFlow<User?> = MutableStateFlow(null)
    /**  [StateFlow] that gets updated when user login/logout */
    val currentUser: StateFlow<User?> = mutableCurrentUser.asStateFlow()

    /**
     * Null means no signed-in user or no snapshot yet; an empty list means the query matched no
     * documents.
     */
    private val mutablePrivateAiCharacters: MutableStateFlow<List<AiCharacter>?> = MutableStateFlow(null)
    /**  [StateFlow] of user's private characters that gets updated when user login/logout */
    val privateAiCharacters: StateFlow<List<AiCharacter>?> = mutablePrivateAiCharacters.asStateFlow()

    private val mutableCurrentUI: MutableStateFlow<AppUIState?> = MutableStateFlow(null)
    /**  [StateFlow] of current User Interface state. Options are [AppUIState.LOGGED_IN], [AppUIState.LOGGED_OUT]  */
    val currentUI: StateFlow<AppUIState?> = mutableCurrentUI.asStateFlow()

    /**  Callback event that gets triggered with amount of new messages added to account on a refresh  */
    val onMessagesAdded: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Runs on first access to Core, so the auth listener is registered once per process. Firebase
     * also invokes it with the current state right after registration.
     */
    init {
        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth ->
            val firebaseUser = firebaseAuth.currentUser
            if (firebaseUser == null) {
                Log.i(this::class.java.name, "[AuthStateListener] Logout from account")

                mutableCurrentUI.value = AppUIState.LOGGED_OUT

                // The listener is removed before the flow is nulled, so a late snapshot cannot
                // write the old user back.
                userListener?.remove()
                userListener = null
                mutableCurrentUser.value = null

                privateAiCharacterListener?.remove()
                privateAiCharacterListener = null
                mutablePrivateAiCharacters.value = null

                // pre-check if it's initialized
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.logOut()
                }
            } else {
                Log.i(this::class.java.name, "[AuthStateListener] Login to account")
                mutableCurrentUI.value = AppUIState.LOGGED_IN

                // Both setups remove any earlier registration first, so repeated sign-in callbacks
                // for the same uid don't stack listeners.
                setupUserListener(firebaseUser.uid)
                setupPrivateCharactersListener(firebaseUser.uid)

                // Only switches the RevenueCat identity when it differs, avoiding a redundant
                // logIn when the callback fires again for the same user.
                if (Purchases.isConfigured && Purchases.sharedInstance.appUserID != firebaseUser.uid) { // pre-check if it's initialized
                    Purchases.sharedInstance.logIn(firebaseUser.uid)
                }
            }
        }
    }

    /**
     * Sets a listener of the current user info to [FmUser] and then convert to [User] and emit
     * the new value to [currentUser].
     */
    private fun setupUserListener(id: String) {
        val docRef = FirebaseFirestore.getInstance().collection("Users").document(id)
        userListener?.remove()
        // Fires with the current document and then on every change. Errors are logged and leave
        // currentUser unchanged.
        userListener = docRef.addSnapshotListener{ value, error ->
            if (error != null) {
                Log.e(this::class.java.name, "User data listener failed.", error)
                return@addSnapshotListener
            }

            value?.let {
                Log.d(this::class.java.name, "setupUserListener receive new value")

                // A missing document (toObject gives null) still produces an FmUser carrying only
                // the document id.
                val fmUser = value.toObject(FmUser::class.java)?.also { it.id = value.id } ?: FmUser().also { it.id = value.id }
                val newUser = fmUser.toUser()
                // Check if new messages were added
                val oldUser = currentUser.value
                val newMessages = newUser?.availableMessages
                val oldMessages = oldUser?.availableMessages
                // Reports only increases within the same account when both balances are known. For
                // example, 5 to 15 emits 10, while 15 to 5, or an old user of null, emits nothing.
                if (newUser?.id == oldUser?.id && newMessages != null && oldMessages != null) {
                    val addedMessages = newMessages-oldMessages
                    if (addedMessages > 0) {
                        // tryEmit never suspends. With one extra buffer slot and DROP_LATEST, a
                        // new count is discarded while an earlier one is still unconsumed, and it
                        // is lost if nobody is collecting.
                        onMessagesAdded.tryEmit(addedMessages)
                    }
                }

                mutableCurrentUser.value = newUser

            } ?: run {
                Log.d(this::class.java.name, "User listener return empty data")
                return@addSnapshotListener
            }
        }
    }

    /**
     * Sets a listener of the current user's private characters
     */
    private fun setupPrivateCharactersListener(eid: String) {
        // Matches every private character document whose creatorEid equals the signed-in Firebase
        // uid.
        val docRef = FirebaseFirestore.getInstance().collection("AiCharactersPrivate")
            .whereEqualTo("creatorEid", eid)
        privateAiCharacterListener?.remove()
        privateAiCharacterListener = docRef.addSnapshotListener { value, error ->
            if (error != null) {
                Log.w(Core::class.java.simpleName, "Private characters listener failed.", error)
                return@addSnapshotListener
            }

            // A null or empty result publishes an empty list rather than null, keeping "no
            // characters" distinct from "signed out".
            if (value != null && !value.isEmpty) {
                Log.d(Core::class.java.simpleName, "Private character listener got data")
                val privateCharacters = FirebaseFunctions.parseAiCharactersFromDocs(value.documents)
                mutablePrivateAiCharacters.value = privateCharacters

            } else {
                mutablePrivateAiCharacters.value = listOf()
                Log.d(Core::class.java.simpleName, "Private listener return empty data")
            }
        }
    }
}
