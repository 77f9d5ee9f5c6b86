package com.lanrotia.lanrotia.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

/**
 * Glide.with(this) ties the request to this view's lifecycle, so the load stops when the view's
 * host goes away.
 */
fun ImageView.loadUrl(uri: String) {
    Glide.with(this)
        .load(uri)
        .placeholder(drawable)
        .error(drawable)
        .into(this)
}

/**
 * Decodes the image at width by height pixels instead of the source size, so a large remote image
 * costs less memory.
 */
fun ImageView.loadCompressUrl(uri: String, width: Int, height: Int) {
    Glide.with(this).load(uri).apply {
        this.override(width, height)
    }.override( width, height).placeholder(drawable).error(drawable).into(this)
}

/**
 * Any exception from setting visibility is swallowed, so callers never see a failure here.
 */
fun View.show(){
    try {
        this.visibility = View.VISIBLE
    }catch (e:Exception){

    }

}

/**
 * GONE also removes the view from layout, so neighbouring views take its space.
 */
fun View.notShow(){
    try {
        this.visibility = View.GONE
    }catch (e:Exception){

    }

}

/**
 * Any exception is swallowed; value is passed on unchanged, where 0 is fully transparent and 1 is
 * opaque.
 */
fun View.setAlpha( value:Float){
    try {
        this.alpha = value
    }catch (e:Exception){

    }

}
// Extension function to load an image with custom corner radius
fun ImageView.loadImageWithCustomCorners(resId: String, radius: Int): ViewTarget<ImageView, Drawable> =
    Glide.with(this)
        .load(resId)
        .placeholder(drawable)
        .error(drawable)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(
            CenterCrop(),
            RoundedCorners(radius)  // Apply the custom corner radius
        )
        .into(this)


/**
 * RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 100 by 100 image takes 20,000 bytes
 * instead of 40,000, and any alpha is lost.
 */
fun ImageView.loadCompressedImage(resourceId: Int, width: Int = 0, height: Int = 0) {
    val requestOptions = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)  // Store images as RGB_565 (no alpha channel)
        .diskCacheStrategy(DiskCacheStrategy.ALL)  // Cache the result to avoid reloading each time

    // Size is applied only when both sides are positive.
    if (width > 0 && height > 0) {
        requestOptions.override(width, height)  // Resize the image to reduce its size
    }

    Glide.with(this.context)
        .load(resourceId)
        .apply(requestOptions)
        .override(width, height)
        .into(this)
}

/**
 * Same decoding and caching as loadCompressedImage, for a URL instead of a resource id.
 */
fun ImageView.loadCompressedUrlImage(url: String, width: Int = 0, height: Int = 0) {
    val requestOptions = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)  // Store images as RGB_565 (no alpha channel)
        .diskCacheStrategy(DiskCacheStrategy.ALL)  // Cache the result to avoid reloading each time

    if (width > 0 && height > 0) {
        requestOptions.override(width, height)  // Resize the image to reduce its size
    }

    Glide.with(this.context)
        .load(url)
        .apply(requestOptions)
        .override(width, height)
        .into(this)
}


/**
 * asGif makes Glide decode the resource as an animated GIF.
 */
fun ImageView.loadGift(gift:Int){
    Glide.with(this)
        .asGif()
        .load(gift)
        .into(this)
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("notShowView")
fun notShow(view: View) = view.notShow()

@JvmName("loadUrlInto")
fun loadUrl(imageView: ImageView, uri: String) = imageView.loadUrl(uri)
