/*
 * Starts the ImagePicker gallery-only flow with a square crop, and hands the built intent to
 * GalleryProfileIntentHandler, which launches it through the profile-image launcher.
 */
package com.lanrotia.lanrotia.ui.discover

import com.github.dhaval2404.imagepicker.ImagePicker

/**
 * Launches the ImagePicker gallery flow for DiscoverFragment.
 */
class GalleryPickerAction(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        // These are the same options as the camera flow except for galleryOnly, so both routes
        // deliver their result to one launcher.
        ImagePicker.with(fragment)
            .cropSquare()
            .galleryOnly()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent(GalleryProfileIntentHandler(fragment))
    }
}
