package com.lanrotia.lanrotia.ui.discover

import android.content.Intent

/**
 * Launches the profile image intent produced by the ImagePicker camera flow.
 */
class CameraProfileIntentHandler(private val fragment: DiscoverFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The launcher must already be registered on the fragment before this runs.
        fragment.startForProfileImageResult.launch(intent)
    }
}
