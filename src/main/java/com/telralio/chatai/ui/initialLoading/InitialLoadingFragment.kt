/*
 * Shows the initial loading layout and nothing more; it sets no listeners and does not navigate by
 * itself.
 */
package com.telralio.chatai.ui.initialLoading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telralio.chatai.databinding.FragmentInitialLoadingBinding

class InitialLoadingFragment : Fragment() {
    private lateinit var binding: FragmentInitialLoadingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned; reading it before onCreateView runs
        // throws, because the field is lateinit.
        binding = FragmentInitialLoadingBinding.inflate(inflater)
        return binding.root
    }
}
