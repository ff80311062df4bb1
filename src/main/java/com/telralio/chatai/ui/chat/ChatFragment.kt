/*
 * Shows a chat with one AI character. It builds its view model from the navigation arguments,
 * binds a RecyclerView adapter and collects several view model flows while the view is started.
 * Each emitted message list replaces the adapter data. When the list has grown by one or two items
 * over a non-empty adapter, the last message is blanked and then revealed in steps. Sending calls
 * viewModel.sendMessage, whose returned id tags a local message shown at once; a
 * MessageSendingError event later removes that message by the same id. View model events become
 * alerts, a low-balance dialog or navigation.
 */
package com.telralio.chatai.ui.chat

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentChatBinding
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.chat.ChatMessage
import com.telralio.chatai.ui.chat.lowBalanceDialog.LowBalanceDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import java.time.ZonedDateTime

class ChatFragment : Fragment() {
    /**
     * Built in onCreateView from the navigation arguments; it is lateinit, so it may be read only
     * after that.
     */
    private lateinit var viewModelFactory: ChatViewModelFactory
    /**
     * Created in initUI and shared by the message collector and the send button; while it is null
     * the ?. calls skip the scroll.
     */
    var linearSmoothScroller: LinearSmoothScroller? = null
    lateinit var viewModel: ChatViewModel
    lateinit var binding: FragmentChatBinding
    /**
     * The adapter is a field, so it outlives each view. Its click listener body is empty, so
     * tapping an item does nothing here.
     */
    var adapter: ChatAdapter = ChatAdapter(ChatAdapter.ClickListener { chat ->

    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both values come from the same argument bundle; requireArguments throws if the fragment
        // was created without arguments.
        val aiCharacterId = ChatFragmentArgs.fromBundle(requireArguments()).aiCharacterID
        val privateAiCharacter = ChatFragmentArgs.fromBundle(requireArguments()).privateAiCharacter
        viewModelFactory = ChatViewModelFactory(aiCharacterId, privateAiCharacter)
        // The fragment is the store owner, so the view model survives view recreation and the
        // factory's arguments take effect only when it is first created.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ChatViewModel::class.java)
        binding = FragmentChatBinding.inflate(inflater)

        // binding is assigned before these three calls because each of them reads it.
        initUI()
        initCollectors()
        initListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed RecyclerView is not held by the adapter field,
        // which lives on with the fragment.
        binding.rvChat.adapter = null
    }

    private fun initUI() {
        with(binding) {
            // With no item animator, the repeated updates of the last item during the typing
            // reveal redraw without change animations.
            rvChat.itemAnimator = null
            rvChat.adapter = adapter
            val context = rvChat.context
            linearSmoothScroller =  object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {

                    // Milliseconds per pixel: at 160 dpi this is 1.5625, so scrolling 1000 pixels
                    // takes about 1.6 s.
                    return 250f / displayMetrics.densityDpi.toFloat()
                }
            }
        }
    }

    private fun initCollectors() {
        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isSendingMessage
                .collect { isSendingMessage ->
                    with(binding) {
                        ibSendMessage.isEnabled = isSendingMessage.not()
                        pbBottom.visibility = if (isSendingMessage) View.VISIBLE else View.GONE
                    }
                }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.aiCharacter
                .collect { aiCharacter ->
                    binding.tvAiCharacterName.text = aiCharacter?.name
                    // A null character clears the name but leaves the avatar unchanged.
                    if(aiCharacter != null){
                        // Picks the avatar source: no creatorEid loads the admin image by name,
                        // Published loads the public image by id, and anything else loads the
                        // private image by id.
                        if (aiCharacter.creatorEid == null) {
                            GlideDownloader.downloadAdminCharacter(binding.ivAvatar, aiCharacter.name, aiCharacter.updatedDate)
                        } else if (aiCharacter.publishState == PublishState.Published) {
                            GlideDownloader.downloadPublicCharacter(binding.ivAvatar, aiCharacter.id, aiCharacter.updatedDate)
                        } else {
                            GlideDownloader.downloadPrivateCharacter(binding.ivAvatar, aiCharacter.id, aiCharacter.updatedDate)
                        }
                    }
                }
        }

        // Held outside the collector so that each new emission cancels a running reveal before a
        // new one may start.
        var currentTypeAnimationJob: Job? = null
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.messages
                .collect { messages ->
                    currentTypeAnimationJob?.cancel()

                    val lastMessage: ChatMessage? = messages?.lastOrNull()
                    // The full text is captured here, before it may be overwritten with a blank
                    // below, so the reveal still has the whole string. A null list or null text
                    // gives an empty string.
                    val lastMessageText: String = messages?.lastOrNull()?.text?: ""
                    // The list counts as having a new AI message only when it grew by exactly one
                    // or two items over non-empty adapter data. For example, adapter 4 and
                    // messages 6 gives true; an empty adapter, as on first load, gives false, so
                    // history is not animated.
                    val hasNewAiMessage =
                        (messages != null)
                                && messages.isNotEmpty()
                                && adapter.data.isNotEmpty()
                                && (
                                (adapter.data.size + 1) == messages.size
                                        || (adapter.data.size + 2) == messages.size
                                )

                    if (hasNewAiMessage) {
                        // Mutates the message object itself, so it first appears as a single space
                        // when the adapter receives the list.
                        lastMessage?.text = " "
                    }


                    // A null list is shown as empty.
                    adapter.data = messages ?: listOf()
                    // The scroll runs 50 ms later on the main thread, after the adapter has
                    // received the new list, and targets its end.
                    binding.rvChat.postDelayed({
                        // The target is the list size, one past the last index.
                        linearSmoothScroller?.targetPosition = adapter.data.size
                        binding.rvChat.layoutManager?.startSmoothScroll(linearSmoothScroller)
                    }, 50)

                    if (hasNewAiMessage) {

                        // Reveal the new message step by step to imitate typing
                        currentTypeAnimationJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            // Texts shorter than 6 characters skip the stepping and appear whole
                            // after one 150 ms delay.
                            if (lastMessageText.length >= 6) {
                                val lastIndex = lastMessageText.length
                                // Example: a 15-character text shows prefixes of 6, 10 and 14
                                // characters, one every 150 ms, then all 15 after the final delay.
                                for (i in 6..lastIndex step 4) {
                                    delay(150)
                                    lastMessage?.text = lastMessageText.substring(0,i)
                                    adapter.lastMessageChanged()
                                }
                            }
                            // This last step sets the complete text whatever length the stepping
                            // stopped at.
                            delay(150)
                            lastMessage?.text = lastMessageText
                            adapter.lastMessageChanged()
                        }
                    }

                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoading
                .collect { isLoading ->
                    with(binding) {
                        loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow
                .collect { event ->
                    when (event) {
                        is ChatViewModel.Event.AiCharacterNotFoundError -> {
                            Alerts.errorAlert(
                                getString(R.string.chat_ai_character_not_found_error),
                                requireContext()
                            ).show()
                        }
                        is ChatViewModel.Event.LowBalanceError -> {
                            // The dialog's top-up action hides the keyboard and then navigates to
                            // the payment screen.
                            LowBalanceDialog().apply {
                                this.topUpClicked = {
                                    UIUtil.hideKeyboard(requireActivity())
                                    val direction =
                                        ChatFragmentDirections.actionChatFragmentToPaymentFragment()
                                    findNavController().navigate(direction)
                                }
                            }.show(childFragmentManager, "LowBalanceDialog")
                        }
                        is ChatViewModel.Event.MessageIsEmptyError -> {
                            Alerts.errorAlert(getString(R.string.chat_message_is_empty_error), requireContext()).show()
                        }
                        is ChatViewModel.Event.MessageSizeLimitError -> {
                            Alerts.errorAlert(
                                getString(R.string.chat_message_size_limit_error, viewModel.maxCharactersForOutputMessage),
                                requireContext()
                            ).show()
                        }
                        is ChatViewModel.Event.UserIdNotFoundError -> {
                            Alerts.errorAlert(getString(R.string.chat_current_user_not_found_error), requireContext()).show()
                        }
                        is ChatViewModel.Event.ChatDeletionError -> {
                            Alerts.errorAlert(getString(R.string.chat_deletion_error), requireContext()).show()
                        }
                        is ChatViewModel.Event.ChatDeletionSuccess -> {
                            Alerts.successAlert(getString(R.string.chat_deletion_success), requireContext()).show()
                        }
                        is ChatViewModel.Event.MessageSendingError -> {
                            // Removes the local message that the send click added with this id.
                            adapter.removeLocalMessage(event.localMessageId)
                            val localizedMessage = event.localizedMessage
                            // The event's localizedMessage is shown when present; otherwise a
                            // generic not-sent text is shown.
                            if (localizedMessage != null) {
                                Alerts.errorAlert(localizedMessage, requireContext()).show()
                            } else {
                                Alerts.errorAlert(getString(R.string.chat_message_not_sent_error), requireContext()).show()
                            }
                        }
                        is ChatViewModel.Event.MessageFoundTagsError -> {
                            Alerts.errorAlert(getString(R.string.chat_message_found_tags_error, event.aiTag, event.humanTag), requireContext()).show()
                        }
                    }
                }
        }
    }

    private fun initListeners() {
        binding.ibSendMessage.setOnClickListener {
            val message = binding.etMessage.text.toString()
            // A null id leaves the input text and the list untouched.
            val messageId = viewModel.sendMessage(message)
            if (messageId != null) {
                binding.etMessage.setText(null)

                // Added as OUTPUT with the current time and the returned id, so a later
                // MessageSendingError can remove it.
                adapter.addLocalMessage(
                    ChatMessage(message, ChatMessage.MessageType.OUTPUT, ZonedDateTime.now(), messageId)
                )
                binding.rvChat.postDelayed({
                    linearSmoothScroller?.targetPosition = adapter.data.size
                    binding.rvChat.layoutManager?.startSmoothScroll(linearSmoothScroller)
                }, 50)
            }
        }

        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivChatOptions.setOnClickListener {
            val popup = PopupMenu(requireContext(), it)
            val inflater = popup.menuInflater
            inflater.inflate(
                R.menu.chat_option_menu,
                popup.menu
            )
            // Returning true marks every menu item as handled, though only the delete option
            // triggers an action.
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete_chat_option -> viewModel.deleteChat()
                }
                return@setOnMenuItemClickListener true
            }
            popup.show()
        }

        // Navigates by destination id rather than through a generated direction.
        binding.ivChatBalance.setOnClickListener { findNavController().navigate(R.id.accountFragment) }
    }
}
