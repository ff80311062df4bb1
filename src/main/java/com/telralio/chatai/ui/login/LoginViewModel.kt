/*
 * Holds no state or methods; LoginFragment obtains it through ViewModelProvider.
 */
package com.telralio.chatai.ui.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {

}
