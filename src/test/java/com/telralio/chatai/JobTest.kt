/*
 * Base for the Robolectric job tests. Each test starts from reset, drives MainActivity through an
 * ActivityController that start creates, and tears it down in close. The helpers seed Firestore
 * documents, sign a user in, and reach into the current navigation screen to find views, click
 * them and read their texts. After each action they advance the main looper so that posted work
 * and short delays run. RecyclerViews are measured and laid out to a fixed 1080 × 6000 size before
 * their rows are read, so the rows under test have bound view holders.
 */
package com.telralio.chatai

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.telralio.chatai.model.FirebaseFunctions
import com.telralio.chatai.ui.addCharacter.AddCharacterViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow

/**
 * Shared steps of the job tests: a clean start (the stand-ins and Core are process-wide), a signed-in
 * user, seeded characters, and the clicks and reads that go through the app's screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    /**
     * A getter rather than a stored value, so each use calls getInstance again.
     */
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    /**
     * Set by start and used by close. It stays null when a test never calls start, in which case
     * close does nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun reset() {
        // Every test begins signed out, with Firestore reachable and emptied, no cached characters
        // and no leftover add-character state.
        FirebaseAuth.getInstance().signOut()
        firestore.unavailable = false
        firestore.clearPersistence()
        FirebaseFunctions.aiCharactersCache = emptyList()
        AddCharacterViewModel().clearState()
    }

    @After
    fun close() {
        // Winds the activity down in lifecycle order: pause, then stop, then destroy.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Returns the new user's uid, which tests use as the id of that user's Users document.
     */
    fun signIn(email: String = "ann@example.com"): String = FirebaseAuth.getInstance().signIn(email).uid

    /**
     * Writes a character with the fields the screens read. Pairs in more are added last, so a key
     * given there replaces the default, as chatType MainAI does. collection is set to
     * AiCharactersPrivate for user-made characters.
     */
    fun seedCharacter(id: String, name: String, category: String, messages: Int, vararg more: Pair<String, Any?>, collection: String = "AiCharacters") {
        firestore.collection(collection).document(id).set(
            mapOf(
                "name" to name, "greeting" to "Hello, I am $name.", "shortDescription" to "All about $name",
                "humanTag" to "Human:", "aiTag" to "AI:", "categories" to listOf(category),
                "totalMessageSent" to messages, "chatType" to "CharacterChat"
            ) + more
        )
    }

    /**
     * Reads the task's result and data!! right away, so it throws if the user document does not
     * exist.
     */
    fun user(uid: String): Map<String, Any?> = firestore.collection("Users").document(uid).get().result.data!!

    /**
     * Seconds since the epoch, with zero nanoseconds.
     */
    fun time(seconds: Long) = Timestamp(seconds, 0)

    fun start(): MainActivity {
        // setup brings the activity to resumed and visible; idle then lets the first posted
        // navigation settle.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller!!.get()
    }

    /** Lets the main looper run for [millis] of its clock, in steps, so that delays posted meanwhile run too. */
    fun idle(millis: Long = 100) = repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** For work on Dispatchers.IO: idles the main looper until [done], up to about 5 s. */
    fun await(what: String, done: () -> Boolean) {
        // Each of the 250 rounds advances the looper clock by 100 ms and sleeps 20 ms, so the wait
        // lasts about 250 × 20 ms = 5 s of real time and 25 s of looper time.
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /**
     * Null while the navigation graph has no current destination.
     */
    val MainActivity.destination: Int? get() = binding.navHostFragment.findNavController().currentDestination?.id

    /**
     * The NavHostFragment's primary navigation fragment is the screen currently on top; either !!
     * fails at once if there is none.
     */
    val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> MainActivity.find(id: Int): T = screen.requireView().findViewById(id)

    /**
     * Each click idles so that the resulting navigation or UI update is in place for the next
     * check.
     */
    fun MainActivity.click(id: Int) {
        find<View>(id).performClick()
        idle()
    }

    fun MainActivity.text(id: Int): String = find<TextView>(id).text.toString()

    fun MainActivity.rows(id: Int): RecyclerView = find<RecyclerView>(id).laidOut()

    fun RecyclerView.laidOut(): RecyclerView = apply {
        // An exact 1080 × 6000 px size is tall enough to bind every row these tests read, and
        // laying out again applies pending adapter changes.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    /**
     * Lays out first so that a row changed since the last call is rebound; !! fails if that
     * position has no view holder.
     */
    fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    fun View.texts(): List<String> = when {
        // Views that are not visible contribute nothing, nor does anything under them, so texts
        // reports only what is on screen.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * With no id, clicks the view itself, such as a whole list row; otherwise clicks the child
     * with that id.
     */
    fun View.click(id: Int = View.NO_ID) {
        (if (id == View.NO_ID) this else findViewById(id)).performClick()
        idle()
    }

    /** Picks the dropdown's item at [position] in the category field, as a tap on it does. */
    fun MainActivity.pickCategory(position: Int) {
        // Shows the dropdown first so that ShadowListPopupWindow has a latest popup to click.
        find<AutoCompleteTextView>(R.id.etCategory).showDropDown()
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position)
        idle()
    }

    /** Taps the avatar, answers the photo picker with a small PNG and the cropper with its square crop. */
    fun MainActivity.pickAvatar() {
        // The click starts the photo picker, which is answered with a content Uri backed by a
        // small PNG.
        click(R.id.ivAvatar)
        // A content Uri: ImageView.setImageURI on a file Uri needs java.io opened to Robolectric on this JDK.
        val uri = Uri.parse("content://com.telralio.chatai.test/avatar.png")
        // An 8 × 8 ARGB bitmap compressed to PNG gives a small but valid image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // Answering the picker makes the app start the cropper, which is checked by its class
        // name.
        val crop = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component?.className)
        // A successful crop with no error, covering the whole 8 × 8 image.
        val cropped = CropImage.ActivityResult(uri, uri, null, floatArrayOf(0f, 0f, 8f, 8f), Rect(0, 0, 8, 8), 0, Rect(0, 0, 8, 8), 1)
        shadowOf(this).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        idle()
    }

    /**
     * Downloads up to 1,000,000 bytes from the private-avatar path for the given character id.
     */
    fun storedAvatar(characterId: String): ByteArray =
        FirebaseStorage.getInstance().reference.child("AiCharacters/PrivateUserAvatars/$characterId").getBytes(1_000_000).result

    /** Waits for an alert with [message] (work on Dispatchers.IO comes back later). */
    fun awaitAlert(message: String) = await("the alert \"$message\"") {
        // Only a dialog that is still showing counts, so a latest dialog that was already
        // dismissed does not match.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
    }

    /**
     * The latest dialog that ShadowDialog recorded.
     */
    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    fun dialogMessage(): String = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * The cast fails if the latest dialog is not an androidx AlertDialog.
     */
    fun clickDialog() {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
