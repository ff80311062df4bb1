/*
 * Shows the user's private AI characters in a list, sorted with the most recently updated first,
 * and navigates to the chat, edit or add screens. onCreateView gets the view model and inflates
 * the binding before attaching the adapter. It then starts collectors on two Core flows and wires
 * the buttons; all three steps use the binding. The collectors feed the adapter, the list
 * visibility, the placeholder visibility and the message counter. onDestroyView detaches the
 * adapter, which lives as long as the fragment.
 */
package com.telralio.chatai.ui.addedCharacters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.databinding.FragmentAddedCharactersBinding
import com.telralio.chatai.model.Core

class AddedCharactersFragment : Fragment() {

    private lateinit var viewModel: AddedCharactersViewModel
    internal lateinit var binding : FragmentAddedCharactersBinding
    /**
     * A tapped character opens chat with both its id and the object, the edit action opens the
     * edit screen, and the add-new item goes to the add screen like both buttons.
     */
    private val adapterClickListener = AddedCharactersAdapter.ClickListener(
        characterClickListener = {
            val action = AddedCharactersFragmentDirections.actionAddedCharactersFragmentToChatFragment(it.id, it)
            findNavController().navigate(action)
        },
        editCharacterClickListener = {
            val action = AddedCharactersFragmentDirections.actionAddedCharactersFragmentToEditCharacterFragment(it)
            findNavController().navigate(action)
        },
        addNewClickListener = {
            val action = AddedCharactersFragmentDirections.actionAddedCharactersFragmentToAddCharacterFragment()
            findNavController().navigate(action)
        }
    )
    internal var adapter = AddedCharactersAdapter(adapterClickListener)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(AddedCharactersViewModel::class.java)
        // binding must be assigned here because initUI, initCollectors and initListeners all read
        // it.
        binding = FragmentAddedCharactersBinding.inflate(inflater)

        initUI()
        initCollectors()
        initListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives each view, so clearing it drops the adapter's link to the
        // destroyed RecyclerView.
        binding.rvCharacters.adapter = null
    }

    private fun initCollectors() {
        // Collection pauses while the view is below STARTED and is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.privateAiCharacters.collect { characters ->
                if (characters != null) {
                    // Dates 5, 9 and 2 are shown as 9, 5, 2. A null list means not loaded, so the
                    // adapter keeps what it had.
                    adapter.setCharacters(characters.sortedByDescending { it.updatedDate })
                }
                // While characters is null, both the list and the placeholder are hidden.
                binding.rvCharacters.visibility = if (characters == null) View.GONE else View.VISIBLE
                // The placeholder is shown only for a loaded but empty list
                binding.layoutAddFirstCharacter.visibility = if (characters != null && characters.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.currentUser.collect { user ->
                binding.tvMessages.text = (user?.availableMessages ?: 0).toString()
            }
        }
    }

    private fun initListeners() {
        binding.floatBtnAddCharacter.setOnClickListener {
            val action = AddedCharactersFragmentDirections.actionAddedCharactersFragmentToAddCharacterFragment()
            findNavController().navigate(action)
        }
        binding.btnCreate.setOnClickListener {
            val action = AddedCharactersFragmentDirections.actionAddedCharactersFragmentToAddCharacterFragment()
            findNavController().navigate(action)
        }
    }

    private fun initUI() {
        binding.rvCharacters.adapter = adapter
    }
}
