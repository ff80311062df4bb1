/*
 * Screen for creating a new character or game chat: it binds form fields to AddCharacterViewModel,
 * lets the user pick an image and crop it square as the avatar, and mirrors view model state back
 * into the views. onCreateView builds the view model and binding, then runs initUI, setupListeners
 * and setupCollectors in that order. Listeners push user actions (tab choice, field focus loss,
 * category pick) into view model state. Collectors, active only while the view is STARTED, push
 * category, chat type and one-off events back to the screen, and onPause asks the view model to
 * save its state.
 */
package com.telralio.chatai.ui.addCharacter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentAddCharacterBinding
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.chat.ChatType
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class AddCharacterFragment : Fragment() {

    /**
     * Assigned in onCreateView, so the listeners, collectors and result callbacks below all assume
     * onCreateView has already run.
     */
    private lateinit var viewModel: AddCharacterViewModel
    private lateinit var binding: FragmentAddCharacterBinding

    /**
     * Filled in initUI by position: index 0 is the character tab and index 1 is the game tab;
     * setCharacterUI and setGameUI call select() on them to keep the tab bar in step with the view
     * model.
     */
    var tabCharacter: TabLayout.Tab? = null
    var tabGame: TabLayout.Tab? = null

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires; a null uri means the user left the picker,
     * and nothing happens.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) return@registerForActivityResult
            // Square crop, no rotation or flipping
            cropImage.launch(
                CropImageContractOptions(
                    uri, CropImageOptions(
                        fixAspectRatio = true,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                        allowRotation = false,
                        allowFlipping = false,
                        cropMenuCropButtonTitle = "Select"
                    )
                )
            )
        }

    /**
     * Only referenced inside pickMedia's callback, which runs long after construction, so
     * declaring it after pickMedia is fine.
     */
    private val cropImage = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            val croppedImage = result.uriContent
            binding.ivAvatar.setImageURI(croppedImage)
            // The cropped URI is kept in the view model, so it outlives view recreation while the
            // image view only shows it.
            viewModel.avatarUri = croppedImage
        } else {
            val exception = result.error
            // A user cancelling the cropper is silent; any other failure shows an error alert.
            if(exception !is CropException.Cancellation){
                Alerts.errorAlert("Internal error while processing image. ${exception?.localizedMessage}", requireContext()).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel = ViewModelProvider(this)[AddCharacterViewModel::class.java]
        binding = FragmentAddCharacterBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Uses the view's lifecycle, so data binding stops observing once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run before the collectors, because setCharacterUI and setGameUI use the tabs
        // captured here.
        initUI()
        setupListeners()
        setupCollectors()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveState()
    }

    private fun initUI() {
        tabCharacter = binding.tabCharacterType.getTabAt(0)
        tabGame = binding.tabCharacterType.getTabAt(1)

        binding.etCategory.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_text_view,
                AiCharacter.listOfCategories
            )
        )
    }

    private fun setupListeners() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tabCharacterType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads the stored character tab rather than the tab argument; any tab other than
                // index 0 counts as a game chat.
                if (tabCharacter?.isSelected == true) {
                    viewModel.chatType.value = ChatType.CharacterChat
                } else {
                    viewModel.chatType.value = ChatType.GameChat
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.ivAvatar.setOnClickListener {
            hideKeyboard()
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.etUsername.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // These focus-lost flags are only ever set to true when focus leaves a field;
                // nothing here resets them.
                viewModel.usernameHasFocusLost.value = true
            }
        }

        binding.etCharacterName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.nameHasFocusLost.value = true
            }
            if (hasFocus) {
                binding.tvNameDescription.visibility = View.VISIBLE
            } else {
                binding.tvNameDescription.visibility = View.GONE
            }
        }

        binding.etGreeting.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.greetingHasFocusLost.value = true
            }
            if (hasFocus) {
                binding.tvGreetingDescription.visibility = View.VISIBLE
            } else {
                binding.tvGreetingDescription.visibility = View.GONE
            }
        }

        binding.etDescription.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.descriptionHasFocusLost.value = true
            }
            if (hasFocus) {
                if (tabGame?.isSelected == true) {
                    // The hint is chosen when the field gains focus, so switching tabs while it
                    // stays focused keeps the old hint.
                    binding.tvDescriptionDescription.text = requireContext().getString(R.string.add_character_game_description_hint)
                } else {
                    binding.tvDescriptionDescription.text =  requireContext().getString(R.string.add_character_description_hint)
                }
                binding.tvDescriptionDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescriptionDescription.visibility = View.GONE
            }
        }


        binding.etCategory.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The category field is a dropdown, so the soft keyboard is hidden as soon as it
                // gains focus.
                hideKeyboard()
            } else {
                viewModel.categoryHasFocusLost.value = true
            }
        }

        binding.etCategory.setOnItemClickListener { _, _, _, _ ->
            viewModel.category.value = binding.etCategory.text.toString()
        }
    }

    private fun setupCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null categories are skipped; setText with false as its second argument sets the
                // text without filtering the dropdown list.
                viewModel.category.collect { it ?: return@collect
                    binding.etCategory.setText(it,false)
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // select() on the tab that is already selected only reaches the empty
                // onTabReselected. Selecting the other tab makes onTabSelected assign the chat
                // type that was just collected.
                viewModel.chatType.collect {
                    when (it) {
                        ChatType.CharacterChat -> {
                            setCharacterUI()
                        }

                        ChatType.GameChat -> {
                            setGameUI()
                        }

                        else -> {
                            // Any value other than the two known types, including null, falls back
                            // to the character layout.
                            setCharacterUI()
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event becomes an alert; after an upload succeeds, the screen navigates back
                // only when the user dismisses the success dialog.
                viewModel.eventsFlow.collect {
                    when (it) {
                        is AddCharacterViewModel.Event.ShowError -> {
                            Alerts.errorAlert(it.title, requireContext()).show()
                        }

                        is AddCharacterViewModel.Event.PrivateCharacterUploaded -> {
                            Alerts.successAlert("Private character uploaded", requireContext())
                                .setOnDismissListener { findNavController().popBackStack() }
                                .show()
                        }

                        is AddCharacterViewModel.Event.PublicCharacterUploaded -> {
                            Alerts.successAlert("Public character uploaded", requireContext())
                                .setOnDismissListener { findNavController().popBackStack() }
                                .show()
                        }

                        is AddCharacterViewModel.Event.AvatarNotUploaded -> {
                            Alerts.errorAlert(it.title, requireContext()).show()
                        }

                        else -> {}
                    }

                }
            }
        }
    }

    /**
     * Shows the category field and the character title; setGameUI below hides the category and
     * uses the game title.
     */
    fun setCharacterUI() {
        tabCharacter?.select()
        binding.lCategory.visibility = View.VISIBLE
        binding.tvPageTitle.text = getString(R.string.add_character_title)
    }

    fun setGameUI() {
        tabGame?.select()
        binding.lCategory.visibility = View.GONE
        binding.tvPageTitle.text = getString(R.string.add_character_game_title)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Works on whichever view in the activity holds focus; if none does, no keyboard is
        // hidden.
        val view = requireActivity().currentFocus
        view?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
