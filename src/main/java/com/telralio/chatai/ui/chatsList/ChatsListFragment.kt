/*
 * Shows the user's chat list with a remaining-messages counter and a search bar that can be shown
 * or hidden. onCreateView gets the view model and the binding first, then sets up the UI,
 * listeners and collectors in that order, since each of these uses the binding. Text typed in the
 * SearchView goes into the view model's searchQuery. The filteredChatsList that comes back is
 * collected, trimmed of chats whose AI character is unknown, and handed to the adapter. Tapping a
 * chat opens the chat screen, and tapping the counter opens the account screen.
 */
package com.telralio.chatai.ui.chatsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentChatsListBinding
import com.telralio.chatai.model.Core
import com.telralio.chatai.model.FirebaseFunctions
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class ChatsListFragment : Fragment() {
    lateinit var binding: FragmentChatsListBinding
    private var showSearchBar = false
    private lateinit var viewModel: ChatsListViewModel

    /**
     * Looks up the chat's character among the private ones only; if none matches, aiCharacter is
     * null and the navigation carries just the id.
     */
    var adapter = ChatsAdapter(ChatsAdapter.ClickListener{
        val aiCharacter = Core.privateAiCharacters.value?.find { aiC -> aiC.id == it.aiCharacterId }

        findNavController().navigate(
            ChatsListFragmentDirections.actionChatsListFragmentToChatFragment(
                it.aiCharacterId,
                aiCharacter
            )
        )
    })

    /**
     * The title turns INVISIBLE rather than GONE, so it keeps its space while the search view is
     * showing.
     */
    private fun setShowSearchBar(value: Boolean) {
        binding.tvTitle.visibility = if (value) View.INVISIBLE else View.VISIBLE
        binding.ivSearch.visibility = if (value) View.GONE else View.VISIBLE
        binding.searchView.visibility = if (!value) View.GONE else View.VISIBLE
        showSearchBar = value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ChatsListViewModel::class.java]

        binding = FragmentChatsListBinding.inflate(inflater)

        initUI()
        initListeners()
        initCollectors()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Clears any leftover filter when the screen comes back, so the full list shows again.
        if (viewModel.searchQuery.value.isNotEmpty())
            viewModel.searchQuery.value = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the fragment and outlives the view, so it is detached here from
        // the destroyed RecyclerView.
        binding.rvChats.adapter = null
    }

    private fun initCollectors() {
        //current user
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.currentUser.collect {
                // A null user or a null count shows as 0.
                binding.tvMessages.text = (it?.availableMessages?:0).toString()
            }
        }

        //chats list
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filteredChatsList.collect {
                val chatsList = it?.toMutableList()

                // Keeps only chats whose aiCharacterId matches a private character or one in the
                // fetched cache; a chat matching neither is dropped.
                chatsList?.removeIf { chat ->
                    val isMyAi = Core.privateAiCharacters.value?.any { aiChar ->
                        aiChar.id == chat.aiCharacterId
                    } == true
                    val isFetched = FirebaseFunctions.aiCharactersCache.any { aiChar ->
                        aiChar.id == chat.aiCharacterId
                    }
                    !isMyAi && !isFetched
                }

                // A null list or one emptied by the filter above shows the no-chats layout instead
                // of the list.
                binding.rvChats.visibility = if (chatsList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.noChatsLayout.visibility = if (chatsList.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                adapter.setData(chatsList?: listOf())
            }
        }
    }

    private fun initListeners() {
        binding.clMessages.setOnClickListener {
            findNavController().navigate(R.id.accountFragment)
        }
    }

    private fun initUI() {
        binding.rvChats.adapter = adapter

        setShowSearchBar(false)
        binding.ivSearch.setOnClickListener {
            setShowSearchBar(true)
            binding.searchView.onActionViewExpanded()
        }

        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { isOpen ->
            if (isOpen)
                return@setEventListener

            // When the keyboard closes with an empty query, the bar folds back to the title; with
            // text typed, the bar stays and only loses focus, so the filter remains applied.
            if (binding.searchView.query.isEmpty()) {
                setShowSearchBar(false)
                binding.searchView.onActionViewCollapsed()
            } else {
                binding.searchView.clearFocus()
            }
        }

        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newQuery: String): Boolean {
                // Each keystroke updates the filter, and returning false leaves the SearchView's
                // default handling in place.
                viewModel.searchQuery.value = newQuery
                return false
            }

        })
    }
}
