package com.lanrotia.lanrotia.ui.discover

/**
 * Permission-denied callback for the fragment's permissions manager.
 */
class PermissionDeniedAction(private val receiver: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // Delegates to the fragment's handling of a denied permission.
        receiver.onPermissionDenied()
    }
}
