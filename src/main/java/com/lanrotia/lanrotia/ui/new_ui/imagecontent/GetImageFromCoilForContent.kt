/*
 * Shows a remote image at the size and scale the caller chooses: Coil loads imageUrl and, by
 * default, the whole image fits inside the bounds, though a caller may pass Crop or any other
 * ContentScale.
 */
package com.lanrotia.lanrotia.ui.new_ui.imagecontent

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/**
 * Loads an icon or content image with Coil, scaled the way the caller asks.
 */
@Composable
fun GetImageFromCoilForContent(
    imageUrl: String,
    contentScale: ContentScale = ContentScale.Fit,
    modifier: Modifier = Modifier
) {
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = null,
        contentScale = contentScale,
        modifier = modifier
    )
}
