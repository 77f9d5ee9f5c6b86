package com.lanrotia.lanrotia.ui.discover

/**
 * Permission-denied callback for the fragment's microphone permissions manager.
 */
class MicPermissionDeniedAction(private val receiver: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // Microphone denial shares the fragment's general denied handling.
        receiver.onPermissionDenied()
    }
}
