/*
 * On the UI thread, this starts watching the stream recorded in DiscoverFragment.streamInfo or,
 * when none is pending, reloads the user's own info through stVm.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest

/**
 * Watches the pending stream if one is set, otherwise refreshes the user's own info.
 */
class StartStreamOrRefreshAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached, so this action must only run while
        // the fragment is attached.
        fragment.requireActivity().runOnUiThread {
            // Comparing to true sends both false and null isStream values to the refresh branch.
            if (DiscoverFragment.streamInfo.isStream == true) {
                // The gift request's first field falls back to 0 when streamManager is null.
                fragment.viewModel.watchStream(
                    DiscoverFragment.streamInfo.channelId,
                    DiscoverFragment.streamInfo.agoraUid,
                    SendStreamPrvGiftRequest(
                        fragment.streamManager?.giftTarget ?: 0,
                        DiscoverFragment.streamInfo.giftTarget
                    )
                )
            } else {
                fragment.stVm.getMyInfo()
            }
        }
    }
}
