/*
 * Returns a handler that calls setUserProfile for the message's user unless it is the current
 * user, comparing ids as strings.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile

internal fun LiveStreamActivity.joinChannelMessageHandler(): (StreamMessages) -> Unit = { sm ->
    if (sm.userUuid != userManager.currentUser?.info?.id.toString()) {
        setUserProfile(
            viewModel,
            sm.userUuid,
            sharedViewModel,
            isBroadcaster,
        )
    }
}
