/*
 * Runnable posted 10 ms after a video users page arrives; it clears the forced loading state.
 */
package com.lanrotia.lanrotia.ui.discover

internal class VideoUsersPagingDelayed(private val viewModel : DiscoverViewModel): Runnable {
    override fun run() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
