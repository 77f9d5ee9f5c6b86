/*
 * Opens a picker for videos and launches it through the fragment's videoLauncherIntent, whose
 * registered callback receives the chosen item.
 */
package com.lanrotia.lanrotia.ui.discover

import android.content.Intent
import android.provider.MediaStore

/**
 * Starts a video-pick intent for DiscoverFragment.
 */
class VideoPickAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // Unlike VideoCaptureAction, this uses the registered launcher instead of a request code.
        fragment.videoLauncherIntent.launch(intent)
    }
}
