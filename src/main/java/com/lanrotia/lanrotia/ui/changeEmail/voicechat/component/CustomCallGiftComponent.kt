/*
 * Shows a received gift during a call, either as a pulsing static image or as a Rive animation.
 * setGift hides both views, then either plays the image at once or asks the view model to fetch
 * the animation bytes. Those bytes come back only through byteLiveData, so setObserve must be
 * registered before gifts arrive, and removeStreamGiftObserver detaches it. Both paths hide
 * themselves through the shared main-thread handler: the image after three seconds, the animation
 * after seven.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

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
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.errors.RiveException
import com.lanrotia.lanrotia.databinding.CustomCallGiftComponentBinding
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoCallChatViewModel
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomCallGiftComponent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Shared by both display paths to schedule the delayed hide, so callbacks always run on the
     * main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Inflated with attachToParent false, so the init block must add the root itself.
     */
    private val _binding = CustomCallGiftComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(_binding.root)
    }

    fun setGift(viewModel: VideoCallChatViewModel, activity: LifecycleOwner, data: Content) {
        // Hiding both views first means a gift arriving while another is shown starts from a blank
        // component.
        notShow(_binding.riveAnimComponent)
        notShow(_binding.ivImageGift)
        // Gifts without a Rive animation show their static image instead
        if (data.gift.riv == "empty.riv") {
            activity.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    playImage(data)
                }
            }
        } else {
            Log.e(
                "TAG", "setGift:https://app.giftstream.example/assets/images/animations/" + data.gift.riv + " "
            )
            // Nothing is drawn here; the fetched bytes appear only if the observer from setObserve
            // is already attached.
            viewModel.fetchUrl("https://app.giftstream.example/assets/images/animations/" + data.gift.riv)
        }
    }

    /**
     * Always hides the view, but stops and clears the animation only while it is still playing;
     * any exception is logged rather than thrown.
     */
    internal fun resetRiveAnim() {
        try {
            _binding.riveAnimComponent.apply {
                notShow(_binding.riveAnimComponent)
                if (isPlaying) {
                    try {
                        stop()
                        setAnimation(null);
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "resetRiveAnim: " + e.message)
        }
    }

    fun setObserve(viewModel: VideoCallChatViewModel, activity: LifecycleOwner, context: Activity) {
        viewModel.byteLiveData.observe(activity)
        { riveFileBytes ->
            if (riveFileBytes.isNotEmpty()) {
                Log.d("setObserve", "Received Rive file data: ${riveFileBytes.size} bytes 1")
                try {
                    // LiveData calls observers on the main thread, so this block runs at once, and
                    // a RiveException from parsing the bytes reaches the catch below.
                    context.runOnUiThread {
                        _binding.riveAnimComponent.apply {
                            show(_binding.riveAnimComponent)
                            setRiveFile(File(riveFileBytes))

                            Log.e("TAG", "setObserve:" + _binding.riveAnimComponent.isPlaying + " ")
                        }
                        // Each received file schedules its own reset 7000 ms later.
                        handler.postDelayed(
                            {
                                context.runOnUiThread {
                                    resetRiveAnim()
                                }
                            },
                            7000
                        )
                    }
                } catch (rive: RiveException) {
                    resetRiveAnim()
                }

            } else {
                resetRiveAnim()
            }
        }
    }

    internal fun playImage(data: Content) {
        val imagePath = "https://app.giftstream.example/assets/images/gifts/" + data.gift.image
        val imageView: ImageView = _binding.ivImageGift
        show(_binding.ivImageGift)
        loadUrl(imageView, imagePath)

        // One cycle grows the image to 1.5 times its size and back to normal over 1000 ms.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f)

        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleX, scaleY).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            // The pulse repeats until the cancel posted below stops it.
            repeatCount = ObjectAnimator.INFINITE
            start()

        }

        // After 3000 ms the pulse is cancelled and the image hidden, so about three one-second
        // pulses play.
        handler.postDelayed({
            scaleAnimator.cancel()
            notShow(_binding.ivImageGift)
        }, 3000)

    }

    fun removeStreamGiftObserver(viewModel: VideoCallChatViewModel, activity: LifecycleOwner) {
        // Removes every observer this owner has on byteLiveData, including the one added in
        // setObserve.
        viewModel.byteLiveData.removeObservers(activity)
    }
}
