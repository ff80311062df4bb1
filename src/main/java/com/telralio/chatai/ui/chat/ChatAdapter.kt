/*
 * Renders a chat transcript in a RecyclerView and picks one of two row layouts for each message
 * from the ordinal of its messageType. The whole list lives in data. Every change, including the
 * add and remove helpers, assigns a fresh copy through its setter, which then redraws all rows.
 * Each row shows the message text and a localized short time. A long press on a row opens a Copy
 * menu that puts the text on the clipboard.
 */
package com.telralio.chatai.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telralio.chatai.databinding.ItemChatInputTextBinding
import com.telralio.chatai.databinding.ItemChatOutputTextBinding
import com.telralio.chatai.model.chat.ChatMessage
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class ChatAdapter(private val clickListener: ClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once per adapter from the default locale at that moment, so a later locale change only
     * takes effect in a new adapter; SHORT shows hour and minute only, for example 2:05 PM in a US
     * locale.
     */
    private val messageTimeFormatter =
         DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())

    /**
     * Assigning a list redraws every row instead of working out which items changed, so callers
     * may pass any list and the view will match it.
     */
    var data: List<ChatMessage> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Copies the current list, appends to the copy and reassigns it, which fires the setter and
     * leaves the old list object untouched; with 3 messages the result holds 4 and every row is
     * rebound.
     */
    fun addLocalMessage(chatMessage: ChatMessage) {
        val newData: MutableList<ChatMessage> = data.toMutableList()
        newData.add(chatMessage)
        data = newData
    }

    /**
     * Drops every message whose localMessageId matches, so duplicates all go; if none match, the
     * list keeps its contents but is still reassigned and fully redrawn.
     */
    fun removeLocalMessage(localMessageId: Int) {
        val newData: MutableList<ChatMessage> = data.toMutableList()
        newData.removeAll { it.localMessageId == localMessageId }
        data = newData
    }

    /**
     * Rebinds only the final row, for when the newest message changed in place; data must be
     * non-empty, because an empty list would pass index -1.
     */
    fun lastMessageChanged() {
        notifyItemChanged(data.size - 1)
    }

    override fun getItemCount() = data.size

    /**
     * viewType is the messageType ordinal returned by getItemViewType, so INPUT and OUTPUT get
     * their own layouts and any other ordinal falls back to the input layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ChatMessage.MessageType.INPUT.ordinal -> InputTextViewHolder.from(parent)
            ChatMessage.MessageType.OUTPUT.ordinal -> OutputTextViewHolder.from(parent)
            else -> {
                InputTextViewHolder.from(parent)
            }
        }
    }

    /**
     * The holder's class decides which bind runs; both read the same position in data and share
     * the adapter's time formatter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputTextViewHolder -> {
                val chatMessage = data[position]
                holder.bind(chatMessage, messageTimeFormatter)
            }
            is OutputTextViewHolder -> {
                val chatMessage = data[position]
                holder.bind(chatMessage, messageTimeFormatter)
            }
        }
    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder compares against the same ordinals, so
     * both sides always agree on the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].messageType.ordinal
    }

    class InputTextViewHolder private constructor(
        private val binding: ItemChatInputTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: ChatMessage,
            messageTimeFormatter: DateTimeFormatter) {

            // Leading and trailing whitespace is trimmed for display only; the copy action below
            // copies data.text as stored.
            binding.tvMessage.text = data.text.trim()
            binding.tvTime.text = data.createdDate.format(messageTimeFormatter)
            // The menu is built on each long press and gets one Copy item, titled with the enum
            // constant's name.
            binding.bubble.setOnCreateContextMenuListener { menu, v, menuInfo ->
                menu?.add(ContextMenuType.Copy.toString())?.setOnMenuItemClickListener {
                    val clipboard = ContextCompat.getSystemService(
                        binding.root.context,
                        ClipboardManager::class.java
                    )
                    val clip = ClipData.newPlainText("text", data.text)
                    // If the clipboard service is unavailable, nothing is copied, but the toast
                    // below still shows.
                    clipboard?.setPrimaryClip(clip)
                    Toast.makeText(binding.root.context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                    // Returning true marks the menu click as handled.
                    true
                }
            }
        }

        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches rows itself; the
             * private constructor makes this the only way to create the holder.
             */
            fun from(parent: ViewGroup): InputTextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatInputTextBinding.inflate(layoutInflater, parent, false)
                return InputTextViewHolder(binding)
            }
        }
    }

    class OutputTextViewHolder private constructor(
        private val binding: ItemChatOutputTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: ChatMessage,
            messageTimeFormatter: DateTimeFormatter) {

            // Unlike the input row, output text is shown untrimmed.
            binding.tvMessage.text = data.text
            binding.tvTime.text = data.createdDate.format(messageTimeFormatter)
            binding.bubble.setOnCreateContextMenuListener { menu, v, menuInfo ->
                menu?.add(ContextMenuType.Copy.toString())?.setOnMenuItemClickListener {
                    val clipboard = ContextCompat.getSystemService(
                        binding.root.context,
                        ClipboardManager::class.java
                    )
                    val clip = ClipData.newPlainText("text", data.text)
                    clipboard?.setPrimaryClip(clip)
                    Toast.makeText(binding.root.context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                    true
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): OutputTextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatOutputTextBinding.inflate(layoutInflater, parent, false)
                return OutputTextViewHolder(binding)
            }
        }
    }

    /**
     * Wraps a lambda that receives a message; onClick just forwards the message to it.
     */
    class ClickListener(val clickListener: (chatMessage: ChatMessage) -> Unit) {
        fun onClick(data: ChatMessage) = clickListener(data)
    }

    class ContextMenuClickListener(val clickListener: (uid: String?, contextMenuType: ContextMenuType) -> Unit) {
        fun onClick(uid: String?, contextMenuType: ContextMenuType) = clickListener(uid, contextMenuType)
    }

    /**
     * Copy is the only menu action, and its name doubles as the menu item title.
     */
    enum class ContextMenuType  {
        Copy
    }
}
