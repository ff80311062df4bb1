/*
 * Shows the user's chats as a RecyclerView list, one row per ChatInfo with its name, last message,
 * the time of that message and the character's avatar. setData swaps in a new list and redraws;
 * onCreateViewHolder inflates a row through ViewHolder.from, and onBindViewHolder hands the row
 * its ChatInfo, the shared listener and the shared time formatter. A tap on a row passes that
 * row's ChatInfo to the lambda wrapped in ClickListener.
 */
package com.telralio.chatai.ui.chatsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.databinding.ItemChatInfoBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.Core
import com.telralio.chatai.model.FirebaseFunctions
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.chat.ChatInfo
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class ChatsAdapter(
    private val clickListener: ClickListener
): RecyclerView.Adapter<ChatsAdapter.ViewHolder>() {

    /**
     * The formatter is created once and shared by all rows; SHORT style prints only hours and
     * minutes, in the default locale read when the adapter is constructed.
     */
    private val messageTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())

    private var data = listOf<ChatInfo>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setData(value: List<ChatInfo>) {
        data = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], clickListener, messageTimeFormatter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun getItemCount() = data.size

    class ViewHolder private constructor(private val binding: ItemChatInfoBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ChatInfo, clickListener: ClickListener, messageTimeFormatter: DateTimeFormatter) {
            binding.tvName.text = data.chatName
            binding.tvLastMessage.text = data.lastMessageText
            // Only the time of day is shown, never the date of the last message.
            binding.tvTime.text = data.lastMessageDate.format(messageTimeFormatter)

            // The character is looked up among the user's private characters, then in the fetched
            // cache; its avatar is chosen as the chat screen chooses it. An unknown one loads none.
            val aiCharacter = Core.privateAiCharacters.value?.find { it.id == data.aiCharacterId }
                ?: FirebaseFunctions.aiCharactersCache.find { it.id == data.aiCharacterId }
            if (aiCharacter != null) {
                // A character without a creatorEid is loaded by name; one with a creator is loaded
                // by id, through downloadPublicCharacter once Published and
                // downloadPrivateCharacter in any other state.
                if (aiCharacter.creatorEid == null) {
                    GlideDownloader.downloadAdminCharacter(binding.ivAvatar, aiCharacter.name, aiCharacter.updatedDate)
                } else if (aiCharacter.publishState == PublishState.Published) {
                    GlideDownloader.downloadPublicCharacter(binding.ivAvatar, aiCharacter.id, aiCharacter.updatedDate)
                } else {
                    GlideDownloader.downloadPrivateCharacter(binding.ivAvatar, aiCharacter.id, aiCharacter.updatedDate)
                }
            }

            // Set again on every bind, so a recycled row reports the chat it now shows.
            binding.root.setOnClickListener {
                clickListener.onClick(data)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // The parent supplies layout parameters, but the row is not attached, since
                // RecyclerView adds it itself.
                val binding = ItemChatInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
        }
    }

    class ClickListener(val clickListener: (ChatInfo) -> Unit){

        fun onClick(data: ChatInfo) = clickListener.invoke(data)
    }
}
