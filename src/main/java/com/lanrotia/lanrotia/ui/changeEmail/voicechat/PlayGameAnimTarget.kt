/*
 * Glide target that plays a loaded GIF once as a game animation. When the GIF is ready it runs
 * onAnimationEnd, shows the text, logo and game image, and starts the drawable. When the single
 * pass finishes, it hides all three views and runs onPlayGame.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PlayGameAnimTarget(
    private val onAnimationEnd: OnVoidCallback,
    private val animTexts: TextView,
    private val ivAnimLogo: ImageView,
    private val ivAnimGame: ImageView,
    private val onPlayGame: OnVoidCallback,
): CustomTarget<GifDrawable>() {
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        // Despite its name, onAnimationEnd runs as soon as the resource arrives, before playback
        // starts.
        onAnimationEnd.invoke()

        animTexts.show()
        ivAnimLogo.show()
        ivAnimGame.show()
        ivAnimGame.setImageDrawable(resource)
        // A loop count of 1 stops the GIF after one pass, which lets the end callback below fire.
        resource.setLoopCount(1)
        resource.registerAnimationCallback(object: Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                ivAnimGame.notShow()
                animTexts.notShow()
                ivAnimLogo.notShow()
                onPlayGame.invoke()
            }

            override fun onAnimationStart(drawable: Drawable?) {
                super.onAnimationStart(drawable)
                ivAnimGame.show()
            }
        })
        resource.start()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
