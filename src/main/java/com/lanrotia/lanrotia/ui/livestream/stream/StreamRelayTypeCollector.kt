/*
 * Passes each relay type to the remote video view only when the activity is the broadcaster; for
 * viewers every value is dropped.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import kotlinx.coroutines.flow.FlowCollector

internal class StreamRelayTypeCollector(val activity: LiveStreamActivity) : FlowCollector<StreamRelayType> {
    override suspend fun emit(value: StreamRelayType) {
        if (activity.isBroadcaster) {
            activity.binding.remoteVideo.setStreamRelayType(value, activity.isBroadcaster)
        } else {
            return
        }
    }
}
