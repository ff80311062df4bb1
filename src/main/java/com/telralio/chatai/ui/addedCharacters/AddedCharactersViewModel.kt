/*
 * Empty view model that the fragment obtains but never reads.
 */
package com.telralio.chatai.ui.addedCharacters

import androidx.lifecycle.ViewModel

class AddedCharactersViewModel : ViewModel() {

}
