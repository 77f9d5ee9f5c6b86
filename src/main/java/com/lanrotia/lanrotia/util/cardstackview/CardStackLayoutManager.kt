package com.lanrotia.lanrotia.util.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lays out the adapter's items as a stack of full-size cards: the card at topPosition in front and
 * up to visibleCount - 1 more behind it, each one translationInterval dp lower and slightly
 * smaller. Dragging moves and tilts the top card (reported through onCardDragging); released past
 * a third of the view's width or height it is swiped out in the dragged direction and the next
 * card comes to the front, otherwise it springs back (onCardCanceled).
 */
class CardStackLayoutManager(
    context: Context?,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private var visibleCount = 3
    private var translationInterval = 8f
    private var dragX = 0f
    private var dragY = 0f
    private var animating = false
    private var appearedPosition = RecyclerView.NO_POSITION

    /** Adapter position of the card in front. */
    var topPosition = 0
        private set

    fun setVisibleCount(count: Int) {
        require(count > 0) { "VisibleCount must be greater than 0." }
        visibleCount = count
        requestLayout()
    }

    fun setTranslationInterval(interval: Float) {
        require(interval >= 0f) { "TranslationInterval must be greater than or equal 0.0f" }
        translationInterval = interval
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) {
            topPosition = 0
            return
        }
        if (topPosition > state.itemCount) topPosition = state.itemCount
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        // Drawn back to front, so the top card is added last and sits above the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(
                view, paddingLeft, paddingTop,
                width - paddingRight, height - paddingBottom
            )
            val index = position - topPosition
            if (index == 0) {
                showTopCard(view)
            } else {
                val scale = 1f - index * SCALE_STEP
                view.translationX = 0f
                view.rotation = 0f
                view.translationY = index * translationInterval * density
                view.scaleX = scale
                view.scaleY = scale
            }
        }
        if (topPosition < state.itemCount && appearedPosition != topPosition) {
            appearedPosition = topPosition
            findViewByPosition(topPosition)?.let { listener.onCardAppeared(it, topPosition) }
        }
    }

    override fun canScrollHorizontally(): Boolean = !animating && topPosition < itemCount

    override fun canScrollVertically(): Boolean = !animating && topPosition < itemCount

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        dragX -= dx
        onDragged()
        return dx
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        dragY -= dy
        onDragged()
        return dy
    }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        val rewound = position < topPosition
        topPosition = position
        dragX = 0f
        dragY = 0f
        requestLayout()
        if (rewound) listener.onCardRewound()
    }

    /** Ends a drag: swipes the top card out if it went far enough, otherwise puts it back. */
    fun release() {
        val view = topView() ?: return
        if (animating || (dragX == 0f && dragY == 0f)) return
        val direction = direction()
        if (ratio() >= 1f) {
            swipeOut(view, direction)
        } else {
            animating = true
            view.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.animate().setListener(null)
                        animating = false
                        dragX = 0f
                        dragY = 0f
                        listener.onCardCanceled()
                    }
                })
        }
    }

    private fun swipeOut(view: View, direction: Direction) {
        animating = true
        val position = topPosition
        val targetX = when (direction) {
            Direction.Left -> -width * 1.5f
            Direction.Right -> width * 1.5f
            else -> view.translationX
        }
        val targetY = when (direction) {
            Direction.Top -> -height * 1.5f
            Direction.Bottom -> height * 1.5f
            else -> view.translationY
        }
        view.animate().translationX(targetX).translationY(targetY)
            .setDuration(DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    animating = false
                    dragX = 0f
                    dragY = 0f
                    listener.onCardDisappeared(view, position)
                    topPosition = position + 1
                    listener.onCardSwiped(direction)
                    requestLayout()
                }
            })
    }

    private fun onDragged() {
        val view = topView() ?: return
        showTopCard(view)
        listener.onCardDragging(direction(), ratio().coerceAtMost(1f))
    }

    private fun showTopCard(view: View) {
        view.translationX = dragX
        view.translationY = dragY
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = if (width == 0) 0f else dragX / width * MAX_ROTATION
    }

    private fun topView(): View? = findViewByPosition(topPosition)

    private fun direction(): Direction =
        if (abs(dragX) >= abs(dragY)) {
            if (dragX < 0f) Direction.Left else Direction.Right
        } else {
            if (dragY < 0f) Direction.Top else Direction.Bottom
        }

    private fun ratio(): Float {
        val ratioX = if (width == 0) 0f else abs(dragX) / (width * SWIPE_THRESHOLD)
        val ratioY = if (height == 0) 0f else abs(dragY) / (height * SWIPE_THRESHOLD)
        return maxOf(ratioX, ratioY)
    }

    private companion object {
        const val SCALE_STEP = 0.05f
        const val SWIPE_THRESHOLD = 0.3f
        const val MAX_ROTATION = 20f
        const val DURATION = 200L
    }
}
