/*
 * Writes an AiCharacter into a real Android Parcel, which Robolectric provides on the JVM, and
 * reads it back through its CREATOR. Both tests go through roundTrip and compare the copy with the
 * original using AiCharacter's equals, once with every optional field set and once with them left
 * null.
 */
package com.telralio.chatai.model

import android.os.Parcel
import com.google.firebase.Timestamp
import com.telralio.chatai.model.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AiCharacter through a Parcel and back, as navigation passes it. */
@RunWith(RobolectricTestRunner::class)
class AiCharacterTest {

    private fun roundTrip(character: AiCharacter): AiCharacter {
        val parcel = Parcel.obtain()
        try {
            character.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so it is rewound to 0 for
            // createFromParcel to read from the first field.
            parcel.setDataPosition(0)
            return AiCharacter.CREATOR.createFromParcel(parcel)
        } finally {
            // Recycling in finally returns the Parcel to its pool even when writing or reading
            // throws.
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldSurvives() {
        val full = testCharacter("c1", 42, listOf("Anime", "Books"), ChatType.GameChat, PublishState.Rejected, "Too short").apply {
            title2 = "Two"; title3 = "Three"; creatorEid = "uid1"; creatorUsername = "maker"
            // The non-zero nanosecond part of createdDate checks that nanoseconds survive the trip
            // as well as seconds.
            createdDate = Timestamp(1_700_000_000, 123_000); updatedDate = Timestamp(1_700_000_500, 0)
        }
        assertEquals(full, roundTrip(full))
    }

    @Test
    fun nullPublishStateAndTimestampsStayNull() {
        val bare = testCharacter("c2")
        assertEquals(bare, roundTrip(bare))
    }
}
