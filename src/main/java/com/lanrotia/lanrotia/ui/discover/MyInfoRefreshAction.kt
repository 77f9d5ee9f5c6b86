package com.lanrotia.lanrotia.ui.discover

/**
 * Refreshes the user's own info on the UI thread.
 */
class MyInfoRefreshAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // getMyInfo is always posted to the UI thread, whichever thread invokes this.
        fragment.requireActivity().runOnUiThread { fragment.stVm.getMyInfo() }
    }
}
