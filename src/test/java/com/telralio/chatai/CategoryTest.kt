/*
 * Drives the category screen through MainActivity. Four characters are seeded in two categories
 * and the user signs in. The test then goes from discovery's first category row through "view
 * all", a search, a chat and two back presses, checking the navigation destination at each step.
 * The expected order Ann, Alice, Bob follows the seeded message counts of 50, 30 and 10, and Carl,
 * who is in Movies, must not appear.
 */
package com.telralio.chatai

import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Category screen: "view all" shows that category's characters, most messages first; search; open a chat; back. */
class CategoryTest : JobTest() {
    @Test
    fun viewAllListsCategorySearchesOpensChatAndGoesBack() {
        seedCharacter("a", "Alice", "Anime", 30)
        seedCharacter("b", "Bob", "Anime", 10)
        seedCharacter("n", "Ann", "Anime", 50)
        seedCharacter("c", "Carl", "Movies", 5)
        signIn()
        val activity = start()
        val anime = activity.rows(R.id.rvCategories).row(0)
        assertEquals("Anime", anime.text(R.id.tvTitle))
        anime.click(R.id.tvViewAll)

        assertEquals(R.id.discoveryCategoryFragment, activity.destination)
        assertEquals("Anime", activity.text(R.id.tvCategory))
        // tvMessages shows the user's balance; 10 is the starting balance a fresh sign-in receives
        // (FirebaseAuth.STARTING_AVAILABLE_MESSAGES).
        assertEquals("10", activity.text(R.id.tvMessages))
        val rows = activity.rows(R.id.rvCharacters)
        assertEquals(listOf("Ann", "Alice", "Bob"), (0 until rows.adapter!!.itemCount).map { rows.row(it).text(R.id.tvTitle) })

        activity.click(R.id.ivSearch)
        activity.find<SearchView>(R.id.searchView).setQuery("al", false)
        idle()
        // Query "al" keeps only Alice out of Ann, Alice and Bob. laidOut re-measures the list so
        // the filtered adapter's row is bound before row(0) reads it.
        assertEquals(1, rows.laidOut().adapter!!.itemCount)
        rows.row(0).click()
        assertEquals(R.id.chatFragment, activity.destination)
        assertEquals("Alice", activity.text(R.id.tvAiCharacterName))

        // The first back returns to the category screen and the second returns to discovery, so
        // the category screen stays on the back stack between discovery and the chat.
        activity.click(R.id.ibBack)
        assertEquals(R.id.discoveryCategoryFragment, activity.destination)
        activity.click(R.id.ibBack)
        assertEquals(R.id.discoveryFragment, activity.destination)
    }
}
