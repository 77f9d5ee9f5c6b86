package com.lanrotia.lanrotia.util.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows its items as a stack of cards through a CardStackLayoutManager. The
 * top card follows the finger; on release it is swiped out or put back (see
 * CardStackLayoutManager.release). Flings do not scroll the list.
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Cards are laid out on top of each other, so item animations would fight the drag.
        itemAnimator = null
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val handled = super.onTouchEvent(e)
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            (layoutManager as? CardStackLayoutManager)?.release()
        }
        return handled
    }
}
