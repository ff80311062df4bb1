/*
 * Shows the AI characters of one category, passed in as a navigation argument, and lets the user
 * filter them with a search bar that can be shown or hidden. onCreateView builds the view model
 * from that category, inflates the binding, and then sets up the UI, listeners and collectors in
 * that order, since each step uses the binding. Collectors scoped to the view lifecycle push the
 * filtered list into the adapter and show the current user's message count. Tapping a character
 * opens the chat screen with that character's id.
 */
package com.telralio.chatai.ui.discovery.category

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
import com.telralio.chatai.databinding.FragmentDiscoveryCategoryBinding
import com.telralio.chatai.model.Core
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class DiscoveryCategoryFragment : Fragment() {

    lateinit var binding: FragmentDiscoveryCategoryBinding
    private lateinit var viewModelFactory: DiscoveryCategoryViewModelFactory
    private lateinit var viewModel: DiscoveryCategoryViewModel
    private var showSearchBar = false
    /**
     * The adapter is a fragment field, so it outlives each view. Its click handler passes only the
     * character id, leaving privateAiCharacter at its null default.
     */
    var adapter = DiscoveryCategoryAdapter(DiscoveryCategoryAdapter.ClickListener {
        findNavController().navigate(
            DiscoveryCategoryFragmentDirections.actionDiscoveryCategoryFragmentToChatFragment(it.id)
        )
    })

    /**
     * Showing the bar makes the title INVISIBLE, so it keeps its layout space, while the search
     * icon becomes GONE. Passing false reverses all three views.
     */
    private fun setShowSearchBar(value: Boolean) {
        binding.tvTitle.visibility = if (value) View.INVISIBLE else View.VISIBLE
        binding.ivSearch.visibility = if (value) View.GONE else View.VISIBLE
        binding.searchView.visibility = if (value) View.VISIBLE else View.GONE
        showSearchBar = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val args = DiscoveryCategoryFragmentArgs.fromBundle(requireArguments())
        viewModelFactory = DiscoveryCategoryViewModelFactory(args.category)
        // The provider is scoped to this fragment, so a recreated view reuses the existing view
        // model. In that case the factory's category is not used again.
        viewModel = ViewModelProvider(this, viewModelFactory)[DiscoveryCategoryViewModel::class.java]
        binding = FragmentDiscoveryCategoryBinding.inflate(inflater)
        initUI()
        initListeners()
        initCollectors()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.filterCharacters("")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached from the destroyed RecyclerView here
        // and reattached in initUI.
        binding.rvCharacters.adapter = null
    }

    private fun initUI() {
        binding.tvCategory.text = viewModel.category
        binding.rvCharacters.adapter = adapter
        // The screen always starts with the title and search icon showing.
        setShowSearchBar(false)
        binding.ivSearch.setOnClickListener {
            setShowSearchBar(true)
            binding.searchView.onActionViewExpanded()
        }
        // When the keyboard closes, hide an empty search bar or just drop focus from a filled one
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { isOpen ->
            if (isOpen) {
                // Opening the keyboard changes nothing; only closing it is handled.
                return@setEventListener
            }
            if (binding.searchView.query.isEmpty()) {
                setShowSearchBar(false)
                binding.searchView.onActionViewCollapsed()
            } else {
                binding.searchView.clearFocus()
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filtering already happens on every text change, so submit needs no handling of
                // its own.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.filterCharacters(newText)
                return false
            }
        })
    }

    private fun initListeners() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.clMessages.setOnClickListener {
            // Tapping the message counter opens the account screen.
            findNavController().navigate(R.id.accountFragment)
        }
    }

    private fun initCollectors() {
        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filteredCharacterList.collect {
                adapter.setCharacters(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.currentUser.collect {
                // A null user shows 0.
                binding.tvMessages.text = "${it?.availableMessages ?: 0}"
            }
        }
    }

}
