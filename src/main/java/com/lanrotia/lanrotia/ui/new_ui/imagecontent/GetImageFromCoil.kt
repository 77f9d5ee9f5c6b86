/*
 * Shows a remote image as a full-size backdrop: Coil's remembered painter loads imageUrl, and the
 * Image covers the whole parent, cropping any overflow so no empty bands are left around it.
 */
package com.lanrotia.lanrotia.ui.new_ui.imagecontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/**
 * Loads the image at imageUrl with Coil and fills the whole parent with it, cropped, as the
 * background of a user card.
 */
@Composable
fun GetImageFromCoil(imageUrl: String) {
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize()
    )
}
