/*
 * Displays the privacy policy page in a WebView and pops back to the previous screen on the back
 * button. onCreateView inflates the layout and starts loading the page; onViewCreated, which runs
 * after it, wires up the button.
 */
package com.telralio.chatai.ui.privacyPolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.databinding.FragmentPrivacyPolicyBinding

class PrivacyPolicyFragment : Fragment() {

    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    private lateinit var binding: FragmentPrivacyPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater)
        // The policy is a file shipped in the app's assets, so it shows without a network.
        binding.webViewPrivacyPolicy.loadUrl("file:///android_asset/privacy_policy.html")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ibBack.setOnClickListener { findNavController().popBackStack() }
    }
}
