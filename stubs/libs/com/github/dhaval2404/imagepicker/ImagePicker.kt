// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker), which is not served: the builder
// keeps its options and createIntent hands the caller an Intent for the system picker (camera:
// ACTION_IMAGE_CAPTURE, gallery: ACTION_GET_CONTENT for images, neither: a chooser offering both).
// Cropping and compressing are not done; the options travel as extras.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class ImagePicker {

    class Builder(private val fragment: Fragment) {
        private var crop = false
        private var cropX = 0f
        private var cropY = 0f
        private var cameraOnly = false
        private var galleryOnly = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop(): Builder = apply { crop = true }

        fun cropSquare(): Builder = apply {
            crop = true
            cropX = 1f
            cropY = 1f
        }

        fun cameraOnly(): Builder = apply {
            cameraOnly = true
            galleryOnly = false
        }

        fun galleryOnly(): Builder = apply {
            galleryOnly = true
            cameraOnly = false
        }

        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the result's
            // data extra and no Uri, whereas the library hands back a file Uri for the image.
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val gallery = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            val intent = when {
                cameraOnly -> camera
                galleryOnly -> gallery
                else -> Intent.createChooser(gallery, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            }
            intent.putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_CROP_X, cropX)
                .putExtra(EXTRA_CROP_Y, cropY)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }

    companion object {
        private const val EXTRA_CROP = "extra.crop"
        private const val EXTRA_CROP_X = "extra.crop_x"
        private const val EXTRA_CROP_Y = "extra.crop_y"
        private const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        private const val EXTRA_MAX_WIDTH = "extra.max_width"
        private const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }
}
