/*
 * Plays a live-stream gift either as a static image that pulses and then hides, or as a Rive
 * animation built from bytes. setGift resets both views and picks the path: the riv name
 * "empty.riv" goes to playImage, and any other name sizes the Rive view and asks the view model to
 * fetch the file. The Rive path only plays inside the observer that setObserve registers on
 * byteLiveData, so setObserve must be called for animations to appear, and
 * removeStreamGiftObserver removes it. One main-looper handler carries every delayed step (the
 * 7-second check, the retries and the image hide), and onDetachedFromWindow clears and nulls it so
 * later posts are skipped.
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
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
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

class CustomLiveStreamGiftComponent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without attaching, then added in init; this initializer runs before init because it
     * is declared first.
     */
    private val _binding = CustomCallGiftComponentBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    /**
     * Nullable so detach can set it to null, which turns every later postDelayed call here into a
     * no-op.
     */
    private var animationHandler: Handler? = Handler(Looper.getMainLooper())
    private var isAnimationPlaying = false
    private var imageAnimator: ObjectAnimator? = null
    private var imageHideRunnable: Runnable? = null
    private val TAG = "CustomStreamGiftComponent"

    init {
        addView(_binding.root)
        configureRiveAnimation()
    }

    private fun configureRiveAnimation() {
        with(_binding.riveAnimComponent) {
            // Autoplay is off so nothing plays until loadAndPlayAnimation has set a file and
            // called play.
            autoplay = false
            fit = Fit.COVER
            alignment = Alignment.CENTER
        }
    }

    fun setGift(
        viewModel: LiveStreamViewModel,
        owner: LifecycleOwner,
        data: GiftSendResponse,
        activity: Activity
    ) {
        // Clears whatever the previous gift left showing before either path starts.
        resetViews()

        if (data.giftRiv == "empty.riv") {
            // Tied to the owner's lifecycleScope, so the image is not started if that scope is
            // already cancelled.
            owner.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    playImage(data)
                }
            }
        } else {
            setupAnimSize(data, activity, viewModel, "https://cdn.giftapp.example/assets/images/animations/")
        }
    }

    private fun resetViews() {
        _binding.riveAnimComponent.notShow()
        _binding.ivImageGift.notShow()
        resetRiveAnim()
    }

    private fun resetRiveAnim() {
        try {
            isAnimationPlaying = false
            _binding.riveAnimComponent.apply {
                if (isPlaying) {
                    try {
                        stop()
                        setAnimation(null)
                    } catch (e: Exception) {
                        logError("resetRiveAnim", e)
                    }
                }
                notShow()
            }
        } catch (e: Exception) {
            logError("resetRiveAnim", e)
        }
    }

    private fun setupAnimSize(
        data: GiftSendResponse, activity: Activity, viewModel: LiveStreamViewModel, baseUrl: String,
    ) {
        val rivAnimComponent = _binding.riveAnimComponent
        // This one animation fills the parent; every other animation gets a fixed 400 by 400 dp
        // box.
        if (data.giftRiv == "streaming_hot.riv") {
            rivAnimComponent.apply {
                fit = Fit.FILL
                alignment = Alignment.CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            val density = activity.resources.displayMetrics.density
            val desiredWidth = 400
            val desiredHeight = 400

            // Convert to pixels
            val widthInPx = (desiredWidth * density + 0.5f).toInt()
            // With density 2.75, 400 * 2.75 + 0.5 = 1100.5, which truncates to 1100 px; the added
            // 0.5 rounds to the nearest pixel.
            val heightInPx = (desiredHeight * density + 0.5f).toInt()

            rivAnimComponent.apply {
                // Mutates the current params and reassigns them so the view lays out again with
                // the new size.
                layoutParams = layoutParams.apply {
                    width = widthInPx
                    height = heightInPx
                }
                fit = Fit.COVER
                alignment = Alignment.CENTER
            }
        }
        // Nothing is played here; playback starts only when setObserve's observer receives a
        // non-empty byteLiveData value.
        viewModel.fetchUrl(
            baseUrl + data.giftRiv,
        )
    }

    fun setObserve(
        viewModel: LiveStreamViewModel,
        owner: LifecycleOwner,
        context: Activity
    ) {
        viewModel.byteLiveData.observe(owner) { animData ->
            if (animData.isNotEmpty()) {
                loadAndPlayAnimation(animData, context)
            } else {
                // An empty byte array is treated as "no animation" and stops any current one.
                resetRiveAnim()
            }
        }
    }

    private fun loadAndPlayAnimation(animData: ByteArray, context: Activity) {
        // Bytes that fail to parse are not shown now; they are handed to the delayed retry path
        // instead.
        if (!validateRiveFile(animData)) {
            retryLoadingAnimation(animData)
            return
        }

        try {
            // The LiveData callback already runs on the main thread, so this block runs at once
            // and a RiveException thrown inside it reaches the catch below.
            context.runOnUiThread {
                _binding.riveAnimComponent.apply {
                    show()
                    setRiveFile(File(animData))
                    play()
                    isAnimationPlaying = true
                }

                // Add safety timeout to reset animation if it is no longer playing
                animationHandler?.postDelayed({
                    context.runOnUiThread {
                        if (!_binding.riveAnimComponent.isPlaying) resetRiveAnim()
                    }
                }, 7000) // 7 second timeout
            }
        } catch (e: RiveException) {
            logError("loadAndPlayAnimation", e)
            resetRiveAnim()
        }
    }

    /**
     * Parses the whole file once just to test it, and the result is discarded; a successful load
     * then parses the bytes again.
     */
    private fun validateRiveFile(animData: ByteArray): Boolean {
        return try {
            File(animData)
            true
        } catch (e: RiveException) {
            logError("validateRiveFile", e)
            false
        }
    }

    /**
     * Each retry is scheduled from the previous attempt's catch block, not from a loop. Starting
     * at 0, attempts run about 1, 2 and 3 seconds apart, and the call with currentRetry 3 only
     * logs and stops.
     */
    private fun retryLoadingAnimation(
        animData: ByteArray, maxRetries: Int = 3, currentRetry: Int = 0
    ) {
        if (currentRetry >= maxRetries) {
            logError("retryLoadingAnimation", Exception("Max retries reached"))
            return
        }

        // After detach the handler is null, so no retry is scheduled and nothing is logged.
        animationHandler?.postDelayed({
            try {
                _binding.riveAnimComponent.apply {
                    setRiveFile(File(animData))
                    play()
                    isAnimationPlaying = true
                }
            } catch (e: Exception) {
                logError("retryLoadingAnimation attempt ${currentRetry + 1}", e)
                retryLoadingAnimation(animData, maxRetries, currentRetry + 1)
            }
        }, 1000) // Wait 1 second between retries
    }

    internal fun playImage(data: GiftSendResponse) {
        val imageUrl =
            "https://cdn.giftapp.example/assets/images/gifts/${data.giftImage}"
        val imageView = _binding.ivImageGift
        imageView.show()
        imageView.loadUrl(imageUrl)

        // Stop the previous image animation and its pending hide
        imageAnimator?.cancel()
        // Without this, an earlier gift's hide could cut a newer one short: gift A at 0 s and gift
        // B at 2 s would have B hidden at 3 s by A's runnable.
        imageHideRunnable?.let { animationHandler?.removeCallbacks(it) }

        // Each 1000 ms cycle scales the image from 1 up to 1.5 and back to 1.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f)
        ).apply {
            duration = 1000L
            interpolator = AccelerateDecelerateInterpolator()
            // The pulse repeats without end; the delayed cancel below stops it after about 3
            // pulses, or the detach cleanup stops it earlier.
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        imageAnimator = animator

        // If the handler was cleared on detach, this is skipped; the animator is cancelled on detach.
        val hideRunnable = Runnable {
            animator.cancel()
            imageView.notShow()
        }
        // Kept so the next playImage call can remove it before it fires.
        imageHideRunnable = hideRunnable
        // 3000 ms at 1000 ms per cycle gives about three pulses before the cancel and hide.
        animationHandler?.postDelayed(hideRunnable, 3000)
    }

    private fun logError(method: String, error: Exception) {
        Log.e(TAG, "$method failed: ${error.message}", error)
    }

    fun removeStreamGiftObserver(viewModel: LiveStreamViewModel, owner: LifecycleOwner) {
        // Removes every observer this owner has on byteLiveData, not only the one added by
        // setObserve.
        viewModel.byteLiveData.removeObservers(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clean up resources to prevent memory leaks
        animationHandler?.removeCallbacksAndMessages(null)
        // Nulled after the queue is cleared so that retry or hide posts made later are skipped
        // instead of queued.
        animationHandler = null
        imageAnimator?.cancel()
        imageAnimator = null
        // Stops any Rive playback last, after no delayed check can call resetRiveAnim again.
        resetRiveAnim()
    }
}
