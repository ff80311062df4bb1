/*
 * Describes one chat character as a Parcelable so it can be passed between Android components.
 * writeToParcel writes each field in a fixed order, and the nested Creator reads them back in the
 * same order to rebuild the object. The companion object exposes that Creator as CREATOR and
 * builds the alphabetical list of selectable category names.
 */
package com.telralio.chatai.model

import android.os.Parcel
import android.os.Parcelable
import com.telralio.chatai.model.chat.ChatType
import com.google.firebase.Timestamp

data class AiCharacter(
    val id: String,
    val name: String,
    val greeting: String,
    val shortDescription: String,
    val humanTag: String,
    val aiTag: String,
    val categories: MutableList<String>,
    val totalMessageSent: Int,
    val chatType: ChatType,
    var title2: String? = null,
    var title3: String? = null,
    var creatorEid: String? = null,
    var creatorUsername: String? = null,
    var publishState: PublishState?,
    var createdDate: Timestamp? = null,
    var updatedDate: Timestamp? = null,
    var rejectReason: String? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, because parcels
     * carry no field names and any mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(greeting)
        parcel.writeString(shortDescription)
        parcel.writeString(humanTag)
        parcel.writeString(aiTag)
        parcel.writeStringList(categories)
        parcel.writeInt(totalMessageSent)
        // The enum is stored by its constant name and rebuilt with valueOf, so that name must
        // still exist when the parcel is read.
        parcel.writeString(chatType.name)
        parcel.writeString(title2)
        parcel.writeString(title3)
        parcel.writeString(creatorEid)
        parcel.writeString(creatorUsername)
        // A leading 0 or 1 marks whether a name follows, because valueOf cannot accept null; the
        // reader checks the same flag before reading a string.
        if (publishState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(publishState!!.name)
        }
        // Each Timestamp is written as a nested Parcelable and read back with this class's class
        // loader.
        parcel.writeParcelable(createdDate, flags)
        parcel.writeParcelable(updatedDate, flags)
        parcel.writeString(rejectReason)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AiCharacter> {
        override fun createFromParcel(parcel: Parcel): AiCharacter {
            // The non-nullable fields are read with !!, so a parcel holding null in any of those
            // positions throws instead of building a partial character.
            return AiCharacter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PublishState.valueOf(parcel.readString()!!),
                parcel.readParcelable(AiCharacter::class.java.classLoader),
                parcel.readParcelable(AiCharacter::class.java.classLoader),
                parcel.readString()
            )
        }

        /**
         * Returns an empty array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<AiCharacter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiCharacter> = Creator()

        /**
         * Each access builds a new list, so a caller that changes the result does not affect other
         * callers.
         */
        val listOfCategories: MutableList<String> get() {
            val categories: MutableList<String> = mutableListOf()
            categories.add("Anime")
            categories.add("Movies")
            categories.add("Books")
            categories.add("Superheroes")
            categories.add("Cartoons")
            categories.add("Game characters")
            categories.add("Psychologist")
            categories.add("World leaders")
            categories.add("Philosopher")
            categories.add("Action")
            categories.add("Advice")
            categories.add("Animals")
            categories.add("Anime Game Characters")
            categories.add("Art")
            categories.add("Business")
            categories.add("Comedy")
            categories.add("Debate")
            categories.add("Discussion")
            categories.add("Drama")
            categories.add("Education")
            categories.add("Fantasy")
            categories.add("Space")
            categories.add("Religion")
            categories.add("History")
            // Sorts by case-sensitive natural String order; for example, "Animals" comes before
            // "Anime" ('a' < 'e'), and "Anime" comes before "Anime Game Characters" because a
            // prefix sorts first.
            categories.sort()
            return categories
        }
    }
}
