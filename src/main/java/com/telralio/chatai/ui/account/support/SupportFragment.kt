/*
 * Shows a support screen with a back button and a support email line that copies itself to the
 * clipboard when tapped. onCreateView gets the view model and inflates the binding before
 * onViewCreated wires the listeners, so the binding exists by the time setupListeners reads it.
 */
package com.telralio.chatai.ui.account.support

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.databinding.FragmentSupportBinding

class SupportFragment: Fragment() {
	private lateinit var viewModel: SupportViewModel
	private lateinit var binding: FragmentSupportBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
		binding = FragmentSupportBinding.inflate(inflater)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupListeners()
	}

	private fun setupListeners() {
		binding.ibBack.setOnClickListener {
			// Returns to the screen below this one in the navigation back stack.
			findNavController().popBackStack()
		}
		binding.tvSupportEmail.setOnClickListener {
			// The system service lookup can give null; the safe call below then skips the copy,
			// but the toast is still shown.
			val clipboard: ClipboardManager? = ContextCompat.getSystemService(binding.root.context, ClipboardManager::class.java)
			// "text" is only the clip label; the copied content is whatever the email view shows
			// at the moment of the tap.
			val clip = ClipData.newPlainText("text", binding.tvSupportEmail.text)
			clipboard?.setPrimaryClip(clip)
			Toast.makeText(binding.root.context, "Email copied to clipboard", Toast.LENGTH_SHORT).show()
		}
	}
}
