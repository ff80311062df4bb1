/*
 * Shows a screen whose only wired behavior is a back button. The view model is created but holds
 * no state, so the view is rebuilt from the layout each time.
 */
package com.telralio.chatai.ui.account.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    private lateinit var binding: FragmentAboutBinding
    private lateinit var viewModel: AboutViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
        binding = FragmentAboutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has assigned the lateinit binding.
        initListeners()
    }

    private fun initListeners() {
        binding.apply {
            // Popping returns to whichever destination opened this screen.
            ibBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

}
