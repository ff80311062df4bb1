/*
 * Edits an existing AI character: the character passed in through navigation arguments seeds an
 * EditCharacterViewModel, which is bound to the layout. Widget listeners write category and
 * publish state into the view model, and a coroutine writes the category back into its field.
 * Choosing an avatar runs two activity results in turn: the photo picker, then a square cropper
 * whose output goes to the view model's avatarUri. A second coroutine turns view model events into
 * alerts or a return to the previous screen.
 */
package com.telralio.chatai.ui.editCharacter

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
import com.telralio.chatai.databinding.FragmentEditCharacterBinding
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.PublishState
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class EditCharacterFragment : Fragment() {

    lateinit var binding: FragmentEditCharacterBinding

    lateinit var viewModel: EditCharacterViewModel
    private lateinit var viewModelFactory: EditCharacterViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was opened without an argument bundle.
        val aiCharacter = EditCharacterFragmentArgs.fromBundle(requireArguments()).aiCharacter
        viewModelFactory = EditCharacterViewModelFactory(aiCharacter)
        // The factory hands the character to the view model; on a configuration change the
        // provider returns the existing instance, so the factory only matters the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)[EditCharacterViewModel::class.java]

        binding = FragmentEditCharacterBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Binding observes the view's lifecycle, so observation stops when the view is destroyed
        // even if the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        // initUI reads both binding and viewModel, so it must run after they are assigned above.
        initUI()

        return binding.root
    }

    private fun initUI() {
        // Set button, icon and image listeners
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivAvatar.setOnClickListener {
            hideKeyboard()
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        GlideDownloader.downloadPrivateCharacter(binding.ivAvatar, viewModel.aiCharacter.id, viewModel.aiCharacter.updatedDate)

        // Set category picker and listener
        val adapterCategories = ArrayAdapter(requireContext(), R.layout.item_text_view, AiCharacter.listOfCategories)
        binding.etCategory.setAdapter(adapterCategories)
        // The listener reads the field's text instead of the clicked position, since selecting an
        // entry has already put that entry's text in the field.
        binding.etCategory.setOnItemClickListener { _, _, _, _ ->
            viewModel.category.value = binding.etCategory.text.toString()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts each time the view starts again, so the
            // current category is applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.category.collect {
                    it ?: return@collect
                    // Null categories are skipped. Passing false sets the text without filtering
                    // the dropdown to it, so every category stays listed the next time it opens.
                    binding.etCategory.setText(it, false)
                }
            }
        }

        // Set chips and listener
        when (viewModel.publishState.value) {
            // The initial chip mirrors the stored state; any other state leaves both chips
            // unchecked.
            PublishState.Private -> binding.chipPrivate.isChecked = true
            PublishState.InReview -> binding.chipPublic.isChecked = true
            else -> {}
        }
        val onChipClickListener = View.OnClickListener { view ->
            val chip = (view as Chip)

            // Re-checking the clicked chip means a click never leaves that chip unchecked.
            if (chip.isChecked.not()) {
                chip.isChecked = true
            }

            // Only chipPrivate is consulted: checked gives Private, and anything else gives
            // InReview.
            if (binding.chipPrivate.isChecked) {
                viewModel.publishState.value = PublishState.Private
            } else {
                viewModel.publishState.value = PublishState.InReview
            }
        }
        binding.chipPrivate.setOnClickListener(onChipClickListener)
        binding.chipPublic.setOnClickListener(onChipClickListener)

        // Set events listener
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventsFlow.collect { event ->
                    if (event is EditCharacterViewModel.Event.ShowError) {
                        // ShowError and AvatarNotUploaded both show an error alert with the event
                        // title, while CharacterDeleted leaves the screen. Any other event type is
                        // ignored.
                        Alerts.errorAlert(event.title, requireContext()).show()
                    } else if (event is EditCharacterViewModel.Event.CharacterEdited) {
                        Alerts.successAlert("Character updated", requireContext()).show()
                    } else if (event is EditCharacterViewModel.Event.AvatarNotUploaded) {
                        Alerts.errorAlert(event.title, requireContext()).show()
                    } else if (event is EditCharacterViewModel.Event.CharacterDeleted) {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // Set delete button
        binding.btnDelete.setOnClickListener {
            // Deletion starts only from the positive button, and the screen closes later, when the
            // view model emits CharacterDeleted.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.edit_character_delete))
                .setMessage(getString(R.string.edit_character_delete_confirmation))
                .setNegativeButton(getString(R.string.global_no), null)
                .setPositiveButton(getString(R.string.global_delete)) { _, _ ->
                    viewModel.deleteCharacter()
                }
                .show()
        }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs the window token of the focused view; with no focused view, nothing is
        // called.
        val view = requireActivity().currentFocus
        view?.let { v ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Launchers are registered as property initializers so that registration happens during
     * fragment creation, before the fragment starts.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            val uriContent = result.uriContent
            binding.ivAvatar.setImageURI(uriContent)
            // The cropped image is shown at once and kept in the view model; nothing is sent from
            // here.
            viewModel.avatarUri = uriContent
        } else {
            // An error occurred.
            val exception = result.error
            // A user cancelling the crop is silent. Any other failure shows an alert, whose
            // message text reads null when the error is null.
            if (exception !is CropException.Cancellation) {
                Alerts.errorAlert("Internal error while processing image. ${exception?.localizedMessage}", requireContext()).show()
            }
        }
    }

    /**
     * A null uri means the picker was closed without a choice, so nothing follows. Otherwise the
     * cropper opens locked to a 1:1 ratio with rotation and flipping disabled.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            // Open the cropping activity for the selected image with a square aspect ratio
            cropImage.launch(
                CropImageContractOptions(
                    uri,
                    CropImageOptions(
                        fixAspectRatio = true,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                        allowRotation = false,
                        allowFlipping = false,
                        activityTitle = "Select"
                    )
                )
            )
        } else {
            return@registerForActivityResult
        }
    }
}
