/*
 * Supplies the argument-free navigation action from the chat screen to the payment screen; the
 * private constructor blocks instances.
 */
package com.telralio.chatai.ui.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R

class ChatFragmentDirections private constructor() {
    companion object {
        fun actionChatFragmentToPaymentFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_chatFragment_to_paymentFragment)
        }
    }
}
