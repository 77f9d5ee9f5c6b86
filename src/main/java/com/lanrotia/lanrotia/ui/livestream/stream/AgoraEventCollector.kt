/*
 * Reacts to Agora engine events collected from a flow, routing each to the live stream activity
 * and its view models. An error makes a broadcaster send a stream heartbeat, a channel join sets
 * up the local video streamers from the shared streamInfo, a user join starts viewer heartbeats,
 * and a running media relay sets the relay flag and starts the relay. Other events are ignored.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AgoraEventCollector(private val activity: LiveStreamActivity): FlowCollector<StreamAgoraResponse<*>> {
    override suspend fun emit(response: StreamAgoraResponse<*>) {
        when(response) {
            is StreamAgoraResponse.OnError -> {
                if(activity.isBroadcaster) {
                    activity.viewModel.hearthBeatStream()
                }
            }

            is StreamAgoraResponse.OnJoinChannelSuccess -> {
                with(activity) {
                    // Missing streamInfo fields fall back to user id zero, the text "null" as
                    // channel id and a zero nudity check interval.
                    binding.remoteVideo.setupLocalVideoStreamers(
                        agoraEngineViewModel  ,
                        LiveStreamActivity.streamInfo?.userId?.toInt().getOrZero(),
                        this,
                        LiveStreamActivity.streamInfo?.channelId.toString(),
                        LiveStreamActivity.streamInfo?.nudityCheckIntervalInSecs?.toLong() ?: 0L,
                        LiveStreamActivity.isInRelay,
                        LiveStreamActivity.mainStreamer
                    )
                }
            }

            is StreamAgoraResponse.OnUserJoined -> {
                // Viewers start heartbeats when a user joins.
                if (!activity.isBroadcaster) {
                    activity.sendHearthBeat(LiveStreamActivity.heartbeatPeriodMillis)
                }
            }

            is StreamAgoraResponse.OnChannelMediaRelayStateChanged -> {
                if (response.data.state == 2) { // STATE_RUNNING
                    LiveStreamActivity.isInRelay = true
                    // The relay flag is set before this coroutine starts, and publisher filtering
                    // finishes before startStreamRelay is called.
                    activity.lifecycleScope.launch {
                        activity.executePublisherFiltering()
                        activity.viewModel.startStreamRelay(response.data.state)
                    }
                }
            }

            else -> {}
        }
    }
}
