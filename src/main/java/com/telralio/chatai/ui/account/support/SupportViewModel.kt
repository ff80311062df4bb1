/*
 * Holds no state or logic; the support screen only obtains it.
 */
package com.telralio.chatai.ui.account.support

import androidx.lifecycle.ViewModel

class SupportViewModel : ViewModel() {
}
