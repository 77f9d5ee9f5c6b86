/*
 * Shows goal progress by inflating a layout binding into this frame and filling its progress bar
 * and a "current/target" label through setProgress.
 */
package com.lanrotia.lanrotia.util.companent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lanrotia.lanrotia.databinding.LayoutCustomProgressViewBinding

class CustomGoalsProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val _binding =
        LayoutCustomProgressViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
    }

    fun setProgress(maxValue: Int, progress: Int, currentGoal: Int, goalTarget: Int) {
        _binding.progressBar.max = maxValue
        _binding.progressBar.progress = progress
        // With currentGoal 3 and goalTarget 10 the label reads "3/10"; these values are separate
        // from the bar's max and progress, and none of them is clamped.
        _binding.txtGoalProgress.text = "$currentGoal/$goalTarget"
    }
}
