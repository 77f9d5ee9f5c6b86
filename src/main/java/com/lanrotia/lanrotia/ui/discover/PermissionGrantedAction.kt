package com.lanrotia.lanrotia.ui.discover

/**
 * Permission-granted callback for the fragment's permissions manager.
 */
class PermissionGrantedAction(private val receiver: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // Delegates to the fragment's handling of a granted permission.
        receiver.onPermissionGranted()
    }
}
