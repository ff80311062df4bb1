/*
 * Holds no state or logic. It is created per about screen fragment.
 */
package com.telralio.chatai.ui.account.about

import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {
}
