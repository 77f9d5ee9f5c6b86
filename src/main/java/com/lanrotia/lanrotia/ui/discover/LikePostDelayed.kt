/*
 * Clears the forced loading state when run from a delayed Handler post.
 */
package com.lanrotia.lanrotia.ui.discover

internal class LikePostDelayed(private val viewModel : DiscoverViewModel): Runnable {
    override fun run() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
