/*
 * Applies the loading flag, choosing between the full-screen indicator and the swipe-refresh
 * spinner.
 */
package com.telralio.chatai.ui.discovery

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val fragment: DiscoveryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.rvCategories.visibility =
            if (value && !fragment.binding.swipeRefreshLayout.isRefreshing)
                View.GONE
            else
                View.VISIBLE
        fragment.binding.loadingIndicator.visibility =
            if (value && !fragment.binding.swipeRefreshLayout.isRefreshing)
                View.VISIBLE
            else
                View.GONE
        // Loading ended, so the swipe spinner is stopped.
        if (!value) {
            fragment.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
