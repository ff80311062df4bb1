/*
 * Shows one category's characters as cards inside the nested list that
 * CategoryAdapter.CategoryViewHolder owns. Assigning data swaps the whole list and redraws it.
 * Each bind fills in the name, message count, author line and avatar, and sends taps to the
 * ClickListener given at construction.
 */
package com.telralio.chatai.ui.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.R
import com.telralio.chatai.databinding.ItemAiCharacterBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.AiCharacter

class CharactersAdapter(
    private val clickListener: ClickListener
): RecyclerView.Adapter<CharactersAdapter.ViewHolder>() {

    var data = listOf<AiCharacter>()
        set(value) {
            field = value
            // Every assignment redraws all items, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], clickListener)
    }

    /**
     * There is only one kind of item, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun getItemCount() = data.size

    class ViewHolder private constructor(private val binding: ItemAiCharacterBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * A null creatorEid selects the admin avatar source, keyed by name. Otherwise the public
         * source is used, keyed by id. Both also receive updatedDate.
         */
        fun bind(data: AiCharacter, clickListener: ClickListener) {
            binding.tvTitle.setText(data.name)
            binding.tvTotalMessages.setText(data.totalMessageSent.toString())
            // Formats creatorUsername into the author_by string resource.
            binding.tvAuthor.setText(
                binding.root.context.getString(R.string.author_by, data.creatorUsername)
            )

            //avatar
            if (data.creatorEid == null) GlideDownloader.downloadAdminCharacter(
                binding.ivAvatar, data.name, data.updatedDate
            ) else GlideDownloader.downloadPublicCharacter(
                binding.ivAvatar, data.id, data.updatedDate
            )

            //click listener
            binding.root.setOnClickListener {
                // Captures the character from this bind, so a recycled view reports the item it
                // currently shows.
                clickListener.onClick(data)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemAiCharacterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Wraps a single lambda so that CategoryAdapter can route character taps to its own listener.
     */
    class ClickListener(val clickListener: (AiCharacter) -> Unit){

        fun onClick(data: AiCharacter) = clickListener.invoke(data)
    }
}
