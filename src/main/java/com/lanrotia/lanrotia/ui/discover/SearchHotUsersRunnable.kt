/*
 * Clears the forced loading flag when run, once the delay set by SearchHotUsersCallback has
 * passed.
 */
package com.lanrotia.lanrotia.ui.discover

internal class SearchHotUsersRunnable(private val viewModel: DiscoverViewModel) : Runnable {

    override fun run() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
