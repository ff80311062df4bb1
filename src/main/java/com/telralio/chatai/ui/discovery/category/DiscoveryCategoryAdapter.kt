/*
 * Shows AI characters in a RecyclerView, each row as a large card with name, message count, author
 * and avatar. Callers pass characters to setCharacters, which wraps each one as a CHARACTER entry
 * and swaps in the new backing list, which refreshes every row. getItemViewType reports each
 * entry's enum ordinal, onCreateViewHolder turns that ordinal into a character or
 * back-to-categories holder, and onBindViewHolder fills only character holders. Taps on a card go
 * through the ClickListener passed to the constructor.
 */
package com.telralio.chatai.ui.discovery.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.R
import com.telralio.chatai.databinding.ItemAiCharacterBigBinding
import com.telralio.chatai.databinding.ItemBackToAllCategoriesBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.AiCharacter

class DiscoveryCategoryAdapter(private val clickListener: ClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds whose ordinals serve as view type numbers in both getItemViewType and
     * onCreateViewHolder, so reordering entries changes the numbers but keeps the two sides
     * consistent.
     */
    enum class DataTypes {
        CHARACTER,
        BACK_TO_ALL_CATEGORIES
    }

    /**
     * Assigning a list replaces it whole and calls notifyDataSetChanged, so every visible row is
     * rebound and no diffing is done.
     */
    private var data = listOf<CharacterAdapterData>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Every character becomes a CHARACTER entry, and an empty list clears the adapter.
     */
    fun setCharacters(characters: List<AiCharacter>) {
        data = characters.map {
            CharacterAdapterData(it, DataTypes.CHARACTER)
        }.toMutableList()
    }

    class CharacterViewHolder private constructor(
        private val binding: ItemAiCharacterBigBinding,
        private val clickListener: ClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(
                parent: ViewGroup,
                clickListener: ClickListener
            ): CharacterViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemAiCharacterBigBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                return CharacterViewHolder(binding, clickListener)
            }
        }

        /**
         * Returns without touching the views when character is null.
         */
        fun bind(character: AiCharacter?) {
            if (character == null)
                return

            binding.apply {
                tvTitle.text = character.name
                tvTotalMessages.text = character.totalMessageSent.toString()
                tvAuthor.text = root.context.getString(R.string.author_by, character.creatorUsername)

                // A character with no creatorEid loads its avatar by name through the admin path,
                // and any other loads it by id; both calls pass updatedDate along.
                if (character.creatorEid == null) {
                    GlideDownloader.downloadAdminCharacter(
                        ivAvatar,
                        character.name,
                        character.updatedDate
                    )
                } else {
                    GlideDownloader.downloadPublicCharacter(
                        ivAvatar,
                        character.id,
                        character.updatedDate
                    )
                }

                // The click handler is set again on each bind, so a recycled card reports the
                // character it currently shows.
                root.setOnClickListener {
                    clickListener.onCharacterClick(character)
                }
            }
        }
    }

    /**
     * Wraps the lambda supplied by the caller; onCharacterClick simply forwards the tapped
     * character to it.
     */
    class ClickListener(val characterClickListener: (character: AiCharacter) -> Unit) {
        fun onCharacterClick(data: AiCharacter) = characterClickListener(data)
    }

    /**
     * Back rows have no per-item content, so only character holders are filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CharacterViewHolder -> {
                val item = data[position].character
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the CHARACTER ordinal, known or not, yields a back row.
        return when (viewType) {
            DataTypes.CHARACTER.ordinal -> {
                CharacterViewHolder.from(parent, clickListener)
            }
            DataTypes.BACK_TO_ALL_CATEGORIES.ordinal -> {
                BackViewHolder.from(parent)
            }
            else ->
                BackViewHolder.from(parent)


        }
    }

    class BackViewHolder private constructor(
        binding: ItemBackToAllCategoriesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): BackViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemBackToAllCategoriesBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                return BackViewHolder(binding)
            }
        }
    }


    data class CharacterAdapterData(
        val character: AiCharacter?,
        val dataType: DataTypes
    )

    override fun getItemViewType(position: Int): Int {
        return data[position].dataType.ordinal
    }


    override fun getItemCount(): Int = data.size

}
