/*
 * Runs the discovery screen: characters grouped by category, a search bar that can be shown or
 * hidden, pull-to-refresh and a message counter. onCreateView gets the view model, inflates the
 * binding, and only then wires the UI, the observers and the listeners, because all three read the
 * binding. Search text goes into the view model's searchQuery. The filtered list, loading flag,
 * current user and events come back through four collectors that write into the public adapter and
 * binding.
 */
package com.telralio.chatai.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentDiscoveryBinding
import com.telralio.chatai.helpers.PreferenceManager
import com.telralio.chatai.model.Core
import com.codemybrainsout.ratingdialog.RatingDialog
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class DiscoveryFragment : Fragment() {
    /**
     * Created with the fragment, so it outlives each view. Its callbacks open a character's chat
     * by id, a category screen, or the payment screen. It is public so CharactersCollector can
     * fill it.
     */
    val adapter = CategoryAdapter(
        CategoryAdapter.ClickListener(
            { character ->
                val action = DiscoveryFragmentDirections.actionDiscoveryFragmentToChatFragment(
                    character.id
                )
                findNavController().navigate(action)
            },
            { category ->
                val action: NavDirections =
                    DiscoveryFragmentDirections.actionDiscoveryFragmentToDiscoveryCategoryFragment(
                        category
                    )
                findNavController().navigate(action)
            },
            {
                val action: NavDirections =
                    DiscoveryFragmentDirections.actionDiscoveryFragmentToPaymentFragment()
                findNavController().navigate(action)
            })
    )

    private lateinit var viewModel: DiscoveryViewModel
    private var showSearchBar: Boolean = false
    /**
     * The title becomes INVISIBLE rather than GONE, so its space stays reserved while the search
     * view is shown.
     */
    private fun setShowSearchBar(showSearchBar: Boolean) {
        binding.tvTitle.visibility = if (showSearchBar) View.INVISIBLE else View.VISIBLE
        binding.ivSearch.visibility = if (showSearchBar) View.GONE else View.VISIBLE
        binding.searchView.visibility = if (showSearchBar) View.VISIBLE else View.GONE
        this.showSearchBar = showSearchBar
    }

    /**
     * Public because the collectors read it, so it must be set before setupObservers runs.
     */
    lateinit var binding: FragmentDiscoveryBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[DiscoveryViewModel::class.java]
        binding = FragmentDiscoveryBinding.inflate(inflater)
        initUI()
        setupObservers()
        setupListeners()
        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // Clears any leftover search on each resume so the list is unfiltered again. The check
        // skips the write when the query is already empty.
        if (this.viewModel.searchQuery.value.isNotEmpty()) {
            this.viewModel.searchQuery.value = ""
        }

        // The rating dialog appears at most once, after the message count reaches 5 (4 does not
        // trigger it). The flag is saved before show, so later resumes skip it.
        if (PreferenceManager.isRateUsShown() == false && PreferenceManager.getMessageCount() >= 5) {
            PreferenceManager.rateUsShown(true)
            RatingDialog.Builder(requireContext())
                .icon(R.drawable.love)
                .title(R.string.global_rate_us)
                .threshold(3)
                .session(1)
                .build()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here and attached again by initUI for
        // the next view.
        binding.rvCategories.adapter = null
    }

    private fun initUI() {
        setShowSearchBar(false)
        binding.ivSearch.setOnClickListener {
            setShowSearchBar(true)
            binding.searchView.onActionViewExpanded()
        }

        // Keyboard openings are ignored. When the keyboard closes, an empty search folds back into
        // the title, and a non-empty one stays visible and only loses focus.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner
        ) { open ->
            if (open) return@setEventListener

            if (binding.searchView.query.isEmpty()) {
                setShowSearchBar(false)
                binding.searchView.onActionViewCollapsed()
            } else {
                binding.searchView.clearFocus()
            }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke updates the query. Returning false leaves the default handling to
            // SearchView.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchQuery.value = newText
                return false
            }
        })

        binding.rvCategories.adapter = adapter
    }

    private fun setupObservers() {
        // Each flow runs in its own coroutine tied to the view lifecycle. Collection suspends
        // while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filteredCharacterList.collect(
                CharactersCollector(this@DiscoveryFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect(
                LoadingCollector(this@DiscoveryFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.currentUser.collect(
                UserCollector(this@DiscoveryFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect(
                EventCollector(this@DiscoveryFragment)
            )
        }
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Set before reloading so LoadingCollector keeps the list visible instead of showing
            // the full-screen indicator.
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.getCharacters()
        }
        binding.clMessages.setOnClickListener {
            findNavController().navigate(R.id.accountFragment)
        }
    }
}
