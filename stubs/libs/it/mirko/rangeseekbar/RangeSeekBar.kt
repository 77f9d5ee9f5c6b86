// Stand-in for RangeSeekBar (it.mirko:rangeseekbar), which is not served: the app only places it
// in a layout, so this is a plain FrameLayout.
package it.mirko.rangeseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
