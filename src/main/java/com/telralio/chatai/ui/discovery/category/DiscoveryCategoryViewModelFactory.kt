package com.telralio.chatai.ui.discovery.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Passes the category argument to DiscoveryCategoryViewModel, the only view model it builds.
 */
class DiscoveryCategoryViewModelFactory(
    private val category: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DiscoveryCategoryViewModel(category) as T
    }
}
