/*
 * Exercises discovery's category list. A MainAI character gets its own first block, the other
 * characters are grouped by category into rows with inner character lists, and a top-up row closes
 * the list. The first test also covers search, a pull-to-refresh that adds a category, and a
 * refresh that only renames a character. The second test makes Firestore unavailable and expects
 * an error row and an alert.
 */
package com.telralio.chatai

import android.content.Context
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.codemybrainsout.ratingdialog.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Discovery: the characters grouped by category, the MainAI block, the top-up row, the balance, search, refresh, rate-us. */
class DiscoveryTest : JobTest() {
    @Test
    fun showsCategoriesSearchesAndRefreshes() {
        // chatType MainAI, together with title2 and title3, puts Guide in the top block rather
        // than in a "Main" category row.
        seedCharacter("m", "Guide", "Main", 100, "chatType" to "MainAI", "title2" to "Ask me", "title3" to "anything")
        seedCharacter("a", "Alice", "Anime", 30)
        seedCharacter("b", "Bob", "Anime", 10)
        seedCharacter("c", "Carl", "Movies", 5)
        // Five messages were sent before: the rate-us dialog comes with the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putInt("messageCount", 5).commit()
        signIn()
        val activity = start()
        assertEquals(R.id.discoveryFragment, activity.destination)
        assertTrue(dialog is RatingDialog)
        assertEquals("10", activity.text(R.id.tvMessages))

        val rows = activity.rows(R.id.rvCategories)
        // Four rows: the MainAI block, Anime, Movies and the top-up row.
        assertEquals(4, rows.adapter!!.itemCount)
        assertTrue(rows.row(0).texts().containsAll(listOf("Guide", "Ask me", "anything")))
        assertEquals("Anime", rows.row(1).text(R.id.tvTitle))
        val anime = rows.row(1).findViewById<RecyclerView>(R.id.rvCharacters)
        // Within a category, characters run by message count, so Alice (30) comes before Bob (10).
        assertEquals(listOf("Alice", "Bob"), (0..1).map { anime.row(it).text(R.id.tvTitle) })
        assertEquals("Movies", rows.row(2).text(R.id.tvTitle))
        rows.row(3).findViewById<android.view.View>(R.id.btnTopUpAccount)

        activity.click(R.id.ivSearch)
        activity.find<SearchView>(R.id.searchView).setQuery("bo", false)
        idle()
        // The query "bo" leaves one row, Anime holding only Bob; the MainAI block and the top-up
        // row drop out.
        assertEquals(1, rows.laidOut().adapter!!.itemCount)
        assertEquals("Bob", rows.row(0).findViewById<RecyclerView>(R.id.rvCharacters).row(0).text(R.id.tvTitle))

        // The query is cleared first so that the refreshed list is unfiltered.
        activity.find<SearchView>(R.id.searchView).setQuery("", false)
        seedCharacter("d", "Dora", "Books", 50)
        val refresh = activity.find<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // SwipeRefreshLayout has no public call that fires its listener, so reflection reads the
        // private mListener field and calls onRefresh as a pull does.
        val pullToRefresh = { (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh(); idle() }
        pullToRefresh()
        // Dora adds Books, whose only character has 50 messages; Books lands right after the
        // MainAI block, ahead of Anime.
        assertEquals(5, rows.laidOut().adapter!!.itemCount)
        assertEquals("Books", rows.row(1).text(R.id.tvTitle))

        // A refresh that brings as many characters as before still shows what changed.
        firestore.collection("AiCharacters").document("c").update(mapOf("name" to "Carla"))
        pullToRefresh()
        // Movies has moved to row 3 because Books took row 1.
        assertEquals("Movies", rows.laidOut().row(3).text(R.id.tvTitle))
        assertEquals("Carla", rows.row(3).findViewById<RecyclerView>(R.id.rvCharacters).row(0).text(R.id.tvTitle))
    }

    @Test
    fun failedLoadShowsErrorRowAndAlert() {
        seedCharacter("a", "Alice", "Anime", 30)
        // With Firestore unavailable, loading the characters fails.
        firestore.unavailable = true
        signIn()
        val activity = start()

        assertEquals(activity.getString(R.string.discovery_impossible_download_characters_error), dialogMessage())
        val rows = activity.rows(R.id.rvCategories)
        // A single row holds the empty-list description in place of the categories.
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(rows.row(0).texts().contains(activity.getString(R.string.discovery_empty_characters_list_description)))
    }
}
