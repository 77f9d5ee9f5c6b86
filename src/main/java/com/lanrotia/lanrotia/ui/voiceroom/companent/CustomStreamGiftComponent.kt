/*
 * Shows a received gift either as a pulsing image for three seconds or as a Rive animation whose
 * bytes come back through the view model. setGift hides both views, then picks the path by the
 * gift's Rive file name. For the animation path, setupAnimSize sizes the view and asks the view
 * model to fetch the file. The bytes return through byteLiveData, and the view only reacts to them
 * once setObserve has registered its observer; removeStreamGiftObserver removes it again. One
 * main-looper handler schedules both the image's hiding and the Rive view's later check.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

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
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.errors.RiveException
import com.lanrotia.lanrotia.databinding.CustomCallGiftComponentBinding
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomViewModel
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Custom Gift Stream Component, shows a gift as [RiveAnimationView] animation or as an image */
class CustomStreamGiftComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without attaching to this layout, so the init block must add its root as a child.
     */
    private val _binding: CustomCallGiftComponentBinding =
        CustomCallGiftComponentBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Bound to the main looper, so the delayed callbacks from playImage and setObserve run on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    init {
        addView(_binding.root)
    }

    /**
     * Set Gift [data] this method use to show gift in stream */
    fun setGift(
        viewModel: VoiceRoomViewModel,
        owner: LifecycleOwner,
        data: GiftSendResponse,
        activity: Activity
    ) {
        // Both views are hidden first, so a previous gift's image or animation does not stay
        // visible next to the new one.
        _binding.riveAnimComponent.notShow()
        _binding.ivImageGift.notShow()
        /**
         * This is check is [giftRiv] equal with [empty.riv] file
         * If so we just show gift as image other wise we need play Rive animation*/
        if (data.giftRiv == "empty.riv"){
            // Runs in the owner's lifecycle scope, so if the owner is destroyed before the
            // coroutine starts, the image is never shown.
            owner.lifecycleScope.launch {
                withContext(Dispatchers.Main){
                    playImage(data)
                }
            }
        } else {
            // Any other name is played as Rive: the name is appended to this base, so "x.riv" is
            // fetched from the base URL followed by "x.riv".
            setupAnimSize(data, activity, viewModel, "https://gifts.example/assets/images/animations/")
        }
    }

    /** Method use to reset [riveAnim] Component */
    private fun resetRiveAnim(){
        // Errors from hiding or stopping are caught and logged, so a reset never throws back into
        // the observer or the handler callback that called it.
        try {
            _binding.riveAnimComponent.notShow()
            // Only a view that is still playing is stopped and has its animation cleared; a
            // stopped view is just hidden.
            if (_binding.riveAnimComponent.isPlaying){
                try {
                    _binding.riveAnimComponent.stop()
                    _binding.riveAnimComponent.setAnimation(null)
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: Exception){
            Log.e("TAG", "resetRiveAnim: ${e.message}")
        }
    }

    /**
     * Custom this view [RiveAnimationView] we could set width and height as [animation]
     * comes in */
    private fun setupAnimSize(
        data: GiftSendResponse,
        activity: Activity,
        viewModel: VoiceRoomViewModel,
        baseUrl: String,
    ) {
        // This one file fills the whole parent with Fit.FILL, and every other file gets a fixed
        // square with Fit.COVER.
        if (data.giftRiv == "streaming_hot.riv") {
            _binding.riveAnimComponent.fit = Fit.FILL
            _binding.riveAnimComponent.alignment = Alignment.CENTER
            _binding.riveAnimComponent.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The fetch result is not returned here; it arrives later as bytes through
            // byteLiveData, which setObserve handles.
            viewModel.fetchUrl(baseUrl + data.giftRiv)
        } else {
            // Converts 400 dp to pixels with rounding, e.g. at density 2.75 this gives 400 * 2.75
            // + 0.5 = 1100.5, which becomes 1100 px.
            val scale = activity.resources.displayMetrics.density
            // Reuses the existing params object, so its parent-specific type and other fields are
            // kept and only the size changes.
            val layoutParams = _binding.riveAnimComponent.layoutParams
            layoutParams.height = (400 * scale + 0.5f).toInt()
            layoutParams.width = (400 * scale + 0.5f).toInt()
            _binding.riveAnimComponent.layoutParams = layoutParams
            _binding.riveAnimComponent.fit = Fit.COVER
            _binding.riveAnimComponent.alignment = Alignment.CENTER
            viewModel.fetchUrl(baseUrl + data.giftRiv)
        }
    }

    /**
     * Set Observer Live data to for stream [_binding.riveAnimComponent] subscribe update
     * @param owner [LifecycleOwner]*/
    fun setObserve(
        viewModel: VoiceRoomViewModel,
        owner: LifecycleOwner,
        context: Activity,
    ) {
        // An empty byte array means nothing to play, so the view is reset instead.
        viewModel.byteLiveData.observe(owner) { bytes ->
            if (bytes.isNotEmpty()){
                try {
                    context.runOnUiThread {
                        _binding.riveAnimComponent.show()
                        // The Rive runtime parses the bytes here, and an invalid file makes this
                        // throw a RiveException.
                        _binding.riveAnimComponent.setRiveFile(File(bytes))

                        // After 7000 ms, a finished animation is hidden and reset; one that is
                        // still playing stays visible, and no further check is scheduled.
                        handler.postDelayed({
                            context.runOnUiThread {
                                if (!_binding.riveAnimComponent.isPlaying){
                                    resetRiveAnim()
                                }
                            }
                        },7000)
                    }
                } catch (e: RiveException){
                    // This catch can see the parse error because LiveData observers run on the
                    // main thread, where runOnUiThread runs its block at once rather than posting
                    // it.
                    resetRiveAnim()
                }
            } else {
                resetRiveAnim()
            }
        }
    }

    /** Shows the gift image with a pulsing scale animation for three seconds
     * @param data [GiftSendResponse]  */
    private fun playImage(data: GiftSendResponse) {
        // The image name from the response is appended to the gifts image base URL.
        val url = "https://gifts.example/assets/images/gifts/" + data.giftImage
        _binding.ivImageGift.show()
        _binding.ivImageGift.loadUrl(url)

        /** Setup Animation [scaleX] & [scaleY] */
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.5f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f, 1.0f)
        // Each 1000 ms cycle scales the image from 1.0 up to 1.5 and back, repeating until it is
        // cancelled, so about three pulses play before the hide.
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            _binding.ivImageGift,
            scaleX,
            scaleY
        ).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        scaleAnimator.start()

        // Cancelling leaves the scale where it stands at that moment, which after three full
        // cycles is near 1.0; the image is then hidden.
        handler.postDelayed({
            scaleAnimator.cancel()
            _binding.ivImageGift.notShow()
        },3000)
    }

    /**
     * Method use to remove LiveData observers registered for [owner] */
    fun removeStreamGiftObserver(
        viewModel: VoiceRoomViewModel,
        owner: LifecycleOwner,
    ) = viewModel.byteLiveData.removeObservers(owner)
}
