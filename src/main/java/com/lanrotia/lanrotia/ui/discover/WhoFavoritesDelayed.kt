/*
 * Runnable posted 10 ms after favorites arrive; it clears the forced loading state.
 */
package com.lanrotia.lanrotia.ui.discover

internal class WhoFavoritesDelayed(private val viewModel : DiscoverViewModel): Runnable {
    override fun run() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
