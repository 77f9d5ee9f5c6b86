/*
 * When invoked, casts the socket response to BePublisher and passes its user UUID to the view
 * model's addPublisher.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.SocketEventResponse

internal class AddPublisherAction(private val activity: LiveStreamActivity,private val response: SocketEventResponse<*>): () -> Unit {
    override fun invoke() {
        activity.viewModel.addPublisher((response as SocketEventResponse.BePublisher).data.userUuid)
    }
}
