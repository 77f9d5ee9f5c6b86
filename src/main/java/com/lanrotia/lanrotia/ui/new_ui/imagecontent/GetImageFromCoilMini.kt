/*
 * Shows a remote image cropped to fill the caller's bounds; its size and any clip shape come only
 * from the modifier passed in, and it carries no content description for accessibility services.
 */
package com.lanrotia.lanrotia.ui.new_ui.imagecontent

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/**
 * Loads the image at imageUrl with Coil, cropped into the size and shape the caller's modifier
 * gives (avatars, small backgrounds).
 */
@Composable
fun GetImageFromCoilMini(imageUrl: String, modifier: Modifier = Modifier) {
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
    )
}
