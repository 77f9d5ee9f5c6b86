/*
 * Wraps an inflated layout that holds a progress bar and a text label. setProgress sets both
 * together, and init calls it right away with sample values. A fresh view therefore shows a full
 * bar and the text "200/400" until a caller sets real values.
 */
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

    /**
     * Inflated without attaching; init adds it before calling setProgress, which uses its child
     * views.
     */
    private val _binding: LayoutCustomProgressViewBinding =
        LayoutCustomProgressViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
        setProgress(100, 100, 200, 400)
    }

    /**
     * Bar and text are independent: the bar uses target and progress, while the text shows
     * currentValue/totalValue, e.g. "200/400".
     */
    fun setProgress(target: Int, progress: Int, currentValue: Int, totalValue: Int) {
        // The maximum is set before the progress, because a ProgressBar clamps progress to its
        // current maximum. For example, with an old maximum of 100, setting progress 300 first
        // would be stored as 100, even if the new target is 400.
        _binding.progressBar.max = target
        _binding.progressBar.progress = progress
        _binding.txtGoalProgress.text = "$currentValue/$totalValue"
    }
}
