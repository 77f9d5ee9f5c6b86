/*
 * Starts the ImagePicker camera-only flow with a square crop, and hands the built intent to
 * CameraProfileIntentHandler, which launches it through the fragment's profile-image launcher.
 */
package com.lanrotia.lanrotia.ui.discover

import com.github.dhaval2404.imagepicker.ImagePicker

/**
 * Launches the ImagePicker camera flow for DiscoverFragment.
 */
class CameraPickerAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // The result is capped at 1080 by 1080 pixels, and nothing is launched until createIntent
        // calls the handler back.
        ImagePicker.with(fragment)
            .cropSquare()
            .cameraOnly()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent(CameraProfileIntentHandler(fragment))
    }
}
