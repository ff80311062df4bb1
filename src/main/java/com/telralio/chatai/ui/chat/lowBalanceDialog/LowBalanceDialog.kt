package com.telralio.chatai.ui.chat.lowBalanceDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telralio.chatai.databinding.DialogLowBalanceBinding

class LowBalanceDialog : DialogFragment() {

    private lateinit var binding: DialogLowBalanceBinding

    /**
     * Set by the caller before show(). A dialog recreated by the system has none, so its top-up
     * button only closes it.
     */
    var topUpClicked: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLowBalanceBinding.inflate(inflater)

        binding.btnTopUp.setOnClickListener {
            topUpClicked?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
