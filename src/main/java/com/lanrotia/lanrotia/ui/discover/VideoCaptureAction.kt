/*
 * Opens the device camera for video capture through the older request-code result API.
 */
package com.lanrotia.lanrotia.ui.discover

import android.content.Intent
import android.provider.MediaStore

/**
 * Starts a video-capture intent for DiscoverFragment.
 */
class VideoCaptureAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Request code 1 identifies this result in the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1)
    }
}
