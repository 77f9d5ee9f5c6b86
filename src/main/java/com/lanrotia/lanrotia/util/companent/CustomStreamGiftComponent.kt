/*
 * Shows gift animations over a live stream view. setGift clears the current Rive and image state,
 * then plays a pulsing gift image loaded from a remote path for both kinds of gift. setObserve
 * listens separately to the view model's byte LiveData: non-empty bytes are loaded into the Rive
 * view, and a reset is scheduled for seven seconds later; empty bytes reset the view at once. One
 * main-looper Handler holds both timers, so each new gift or file cancels its earlier pending
 * callback before posting a new one.
 */
package com.lanrotia.lanrotia.util.companent

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.errors.RiveException
import com.lanrotia.lanrotia.databinding.CustomCallGiftComponentBinding
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "StreamGiftComponent"

/**
 * Milliseconds a Rive file stays visible after setObserve sets it, before riveResetRunnable hides
 * and stops it.
 */
private const val RIVE_ANIM_DURATION: Long = 7000

/**
 * Milliseconds the gift image stays visible before its hide runnable cancels the scale animator
 * and hides the view.
 */
private const val IMAGE_ANIM_DURATION: Long = 3000

class CustomStreamGiftComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so init has to add the root view itself.
     */
    private val _binding: CustomCallGiftComponentBinding =
        CustomCallGiftComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    /**
     * Posts to the main looper, so the reset and hide callbacks can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as a single instance so that removeCallbacks can drop an earlier pending reset before a
     * new one is posted.
     */
    private val riveResetRunnable = Runnable { resetRiveAnim() }

    /**
     * Holds the latest image animation so the next playImage call can cancel it.
     */
    private var imageAnimator: ObjectAnimator? = null

    private var imageHideRunnable: Runnable? = null

    init {
        addView(_binding.root)
    }

    /**
     * Both branches call playImage on the main thread inside the owner's lifecycleScope, so the
     * call is dropped if that scope is cancelled first.
     */
    fun setGift(viewModel: LiveStreamViewModel, activity: LifecycleOwner, data: GiftSendResponse) {
        // Reset any existing animation first
        resetRiveAnim()
        // Only hides the view; playImage cancels the running animator and its pending hide itself.
        hideImageAnimation()

        // Check if we should use a Rive animation or an image animation
        if (data.giftRiv == "empty.riv") {
            // Use image animation
            Log.d(TAG, "Using image animation for gift: ${data.giftImage}")
            // Only the exact name "empty.riv" counts as having no Rive file.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    playImage(data)
                }
            }
        } else {
            // Rive gift: the image animation is played as well
            val assetRive = "https://media.example/assets/images/animations/${data.giftRiv}"
            // The Rive view itself is filled from byteLiveData in setObserve, not from this path.
            Log.d(TAG, "Loading Rive animation: $assetRive")

            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    playImage(data)
                }
            }
        }
    }

    /**
     * Hides the view before trying to stop it, so the view disappears even if stopping throws.
     * Errors are logged and not rethrown, so setGift always continues.
     */
    private fun resetRiveAnim() {
        try {
            _binding.riveAnimComponent.notShow()

            // Only stop if the animation exists
            if (_binding.riveAnimComponent.isPlaying) {
                try {
                    _binding.riveAnimComponent.stop()
                    _binding.riveAnimComponent.setAnimation(null)
                    Log.d(TAG, "Rive animation stopped and reset")
                } catch (e: Exception) {
                    Log.e(TAG, "Error stopping animation: ${e.message}", e)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in resetRiveAnim: ${e.message}", e)
        }
    }

    private fun hideImageAnimation() {
        _binding.ivImageGift.notShow()
    }

    /**
     * Example: if a file arrives 5 s after an earlier one, the pending reset is removed and a new
     * one is posted, so the second file is shown for the full 7000 ms and not only the 2 s left.
     */
    fun setObserve(viewModel: LiveStreamViewModel, activity: LifecycleOwner, context: Activity) {
        viewModel.byteLiveData.observe(activity) { file ->
            if (file.isNotEmpty()) {
                Log.d(TAG, "Received Rive file data: ${file.size} bytes")
                try {
                    context.runOnUiThread {
                        _binding.riveAnimComponent.show()
                        _binding.riveAnimComponent.setRiveFile(File(file))
                        Log.e("TAG", "setObserve:${_binding.riveAnimComponent.isPlaying} ")
                        handler.removeCallbacks(riveResetRunnable)
                        handler.postDelayed(riveResetRunnable, RIVE_ANIM_DURATION)
                    }
                } catch (e: RiveException) {
                    resetRiveAnim()
                }
            } else {
                // Empty data: hide and reset the Rive view
                resetRiveAnim()
            }
        }
    }

    // Use this function to show the gift image with animation
    private fun playImage(data: GiftSendResponse) {
        val assetImage = "https://media.example/assets/images/gifts/${data.giftImage}"

        // Show image view
        _binding.ivImageGift.show()

        // Load the image using the loadUrl extension function
        _binding.ivImageGift.loadUrl(assetImage)

        // Stop the previous image animation and its pending hide
        imageAnimator?.cancel()
        // Without this, a gift at 0 s and another at 2 s would see the first hide fire at 3 s and
        // cut the second one short.
        imageHideRunnable?.let { handler.removeCallbacks(it) }

        // Create a scale animation
        val scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(
            _binding.ivImageGift,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f)
        ).apply {
            // Each pulse goes 1 → 1.5 → 1 over 3000 ms. The infinite repeat is stopped by
            // hideRunnable after IMAGE_ANIM_DURATION, so about one pulse plays.
            duration = 3000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }

        // Start the animation
        scaleAnimation.start()
        imageAnimator = scaleAnimation
        Log.d(TAG, "Started image animation for: $assetImage")

        // Hide image after IMAGE_ANIM_DURATION
        val hideRunnable = Runnable {
            // Cancels the animator captured here, not whatever imageAnimator holds when this runs.
            scaleAnimation.cancel()
            _binding.ivImageGift.notShow()
            Log.d(TAG, "Image animation completed")
        }
        imageHideRunnable = hideRunnable
        handler.postDelayed(hideRunnable, IMAGE_ANIM_DURATION)
    }

    // This function can be called to remove the gift observer
    fun removeStreamGiftObserver(viewModel: LiveStreamViewModel, activity: LifecycleOwner) {
        // Removes every observer this owner has on byteLiveData, not only the one that setObserve
        // added.
        viewModel.byteLiveData.removeObservers(activity)
        Log.d(TAG, "Gift observer removed")
    }
}
