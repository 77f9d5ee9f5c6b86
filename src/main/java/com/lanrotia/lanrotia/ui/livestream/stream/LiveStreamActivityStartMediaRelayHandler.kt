/*
 * Shows the profile of a stream message's sender, but only when the message's user uuid differs
 * from the current user's id.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.util.dialogextensions.setUserProfile

class LiveStreamActivityStartMediaRelayHandler(private val activity: LiveStreamActivity) : Function1<StreamMessages, Unit> {
    override fun invoke(it: StreamMessages) {
        // With no current user, the id compares as the text "null".
        if (it.userUuid!=activity.userManager.getCurrentUser()?.info?.id.toString()){
            activity.setUserProfile( activity.viewModel, it.userUuid, activity.sharedViewModel, activity.isBroadcaster)
        }

    }
}
