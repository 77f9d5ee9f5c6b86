/*
 * Shows a count badge and forwards taps on it to a callback. setupUiViewInfo hides the whole badge
 * when the count is zero and otherwise shows it with the number as text. setOnSubsCountUsersList
 * sets the tap handler on the same root view.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.databinding.CustomSubsciriptionCountBinding
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

/**
 * Custom Subscription Count Handle [_binding] */
class CustomSubsCountContent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without attaching, so the init block adds the root as a child.
     */
    private val _binding: CustomSubsciriptionCountBinding =
        CustomSubsciriptionCountBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
    }

    /** Setup UI info components [count]
     * @param count [Int] */
    fun setupUiViewInfo(count: Int) {
        // Only exactly zero hides the badge; a negative count is shown as text, e.g. "-1".
        if (count == 0) {
            _binding.root.notShow()
        } else {
            _binding.root.show()
            _binding.tvSubsCount.text = count.toString()
        }
    }

    /** Setup Click [onClicked]
     * @param onClicked callback invoked on click */
    fun setOnSubsCountUsersList(onClicked: () -> Unit) {
        // Setting a new listener replaces the earlier one, so only the last callback passed is
        // invoked.
        _binding.root.setOnClickListener {
            onClicked.invoke()
        }
    }
}
