/*
 * Starts MainActivity without JobTest's reset, so it relies on nobody being signed in. It checks
 * the login destination and a hidden bottom bar with one item. It then lays out the window at 480
 * × 800, prints every visible non-blank text and draws the window into target/start.png. NATIVE
 * graphics mode has Robolectric draw with real graphics code, so the saved PNG shows the screen.
 */
package com.telralio.chatai

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: MainActivity signed out shows login with the logged-out menu and no bottom bar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun startsOnLoginWhenSignedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs everything posted during setup, such as the first navigation.
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.binding.navHostFragment.findNavController()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertEquals(1, activity.binding.bottomNavigation.menu.size())
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)

        val root = activity.window.decorView
        // Measures and lays out exactly at 480 × 800, matching the bitmap, so drawing has sizes to
        // use.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        printTexts(root)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream throws if the
        // target folder does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(view: View) {
        // Skips views that are not visible, together with everything under them.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
