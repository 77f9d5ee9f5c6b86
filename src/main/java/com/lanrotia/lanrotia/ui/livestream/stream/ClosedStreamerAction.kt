/*
 * Suspending callback that calls the activity's setClosedStreamer when invoked.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private class ClosedStreamerAction(private val activity: LiveStreamActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.setClosedStreamer()
    }
}
