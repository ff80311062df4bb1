/*
 * Declares a ViewModel for the account screen that holds no state.
 */
package com.telralio.chatai.ui.account

import androidx.lifecycle.ViewModel

class AccountViewModel: ViewModel() {

}
