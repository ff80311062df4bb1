/*
 * Writes three characters into the AiCharacters collection before each test and builds a
 * DiscoveryViewModel that downloads them, then reads filteredCharacterList after the main looper
 * has run. Setting unavailable on the Firestore instance makes the download fail, and it is reset
 * in both setup and teardown because the instance is shared by every test in the process.
 */
package com.telralio.chatai.ui.discovery

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Discovery's character list: the download in its order, the name search, and a failed download. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {

    private val firestore = FirebaseFirestore.getInstance()

    @Before
    fun seed() {
        firestore.unavailable = false
        // Clearing persistence drops documents left by earlier tests, so the list holds exactly
        // these three characters.
        firestore.clearPersistence()
        for ((id, name) in listOf("c1" to "Anna", "c2" to "Bob", "c3" to "Hannah")) {
            firestore.collection("AiCharacters").document(id).set(mapOf(
                "name" to name, "greeting" to "Hi", "shortDescription" to "About", "humanTag" to "Human:", "aiTag" to "AI:",
                "categories" to listOf("Anime"), "totalMessageSent" to 1
            ))
        }
    }

    @After
    fun reset() {
        firestore.unavailable = false
    }

    private fun names(vm: DiscoveryViewModel): List<String>? {
        shadowOf(Looper.getMainLooper()).idle()
        return vm.filteredCharacterList.value?.map { it.name }
    }

    @Test
    fun searchMatchesPartOfTheNameIgnoringCase() {
        val vm = DiscoveryViewModel()
        // With no query, all three characters appear in download order.
        assertEquals(listOf("Anna", "Bob", "Hannah"), names(vm))
        vm.searchQuery.value = "AN"
        // "AN" matches Anna and Hannah but not Bob, so case is ignored and a match anywhere in the
        // name counts.
        assertEquals(listOf("Anna", "Hannah"), names(vm))
        vm.searchQuery.value = ""
        // An empty query matches every character again.
        assertEquals(listOf("Anna", "Bob", "Hannah"), names(vm))
    }

    @Test
    fun failedDownloadGivesNullAndAnError() {
        firestore.unavailable = true
        val vm = DiscoveryViewModel()
        // When the download fails, the list stays null rather than becoming empty, and a
        // CharactersDownloadError event is sent.
        assertNull(names(vm))
        assertEquals(DiscoveryViewModel.Event.CharactersDownloadError, runBlocking { withTimeout(5000) { vm.eventsFlow.first() } })
    }
}
