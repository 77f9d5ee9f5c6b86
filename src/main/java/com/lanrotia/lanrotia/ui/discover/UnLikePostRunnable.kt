/*
 * Clears the forced loading flag once the 10 ms delay set by UnLikePostCallback expires.
 */
package com.lanrotia.lanrotia.ui.discover

internal class UnLikePostRunnable(private val viewModel: DiscoverViewModel) : Runnable {

    override fun run() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
