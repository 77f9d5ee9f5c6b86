package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanrotia.lanrotia.databinding.LayoutCustomProgressViewBinding

class GoalProgressComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val _binding: LayoutCustomProgressViewBinding =
        LayoutCustomProgressViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
        // Placeholder values shown until a caller sets real progress.
        setProgress(100, 100, 200, 400)
    }

    /**
     * Bar and text are independent: the bar uses maxValue and progress, while the text shows
     * currentGoal/goalTarget, e.g. "200/400".
     */
    fun setProgress(maxValue: Int, progress: Int, currentGoal: Int, goalTarget: Int) {
        _binding.progressBar.max = maxValue
        _binding.progressBar.progress = progress
        _binding.txtGoalProgress.text = "$currentGoal/$goalTarget"
    }
}
