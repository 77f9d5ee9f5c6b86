/*
 * Each time its animation repeats, moves a rain-drop view to a new random x position near a start
 * center and gives it a random color from activity.rainColors.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.random.Random

class RainDropAnimatorListener(
    private val startCenter: Pair<Float, Float>,
    private val widthPx: Int,
    private val rainDrop: View,
    private val container: ConstraintLayout,
    private val activity: VideoChatActivity,
    private val drawable: GradientDrawable

) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        val offsetRange = Random.nextInt(-50, 51)
        // The offset is -50 to 50 because nextInt excludes its upper bound. Example: center 200,
        // offset -50, width 40 gives 200 - 50 - 20 = 130, then the clamp keeps the drop inside the
        // container.
        val newXPosition = startCenter.first + offsetRange - (widthPx / 2f)
        rainDrop.x =
            newXPosition.coerceIn(0f, (container.width - widthPx).toFloat())
        val rainColor = activity.rainColors.random()
        drawable.setColor(Color.parseColor(rainColor))
    }
}
