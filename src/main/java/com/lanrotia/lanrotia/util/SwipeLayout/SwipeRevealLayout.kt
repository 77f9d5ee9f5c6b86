/*
 * Lays the children out as a FrameLayout, then moves the main view sideways with a ViewDragHelper
 * between two x positions: mainClosedLeft, its laid-out left, and mainOpenLeft, shifted by the
 * secondary view's width. Touches pass from onInterceptTouchEvent and onTouchEvent into the
 * helper. Its DragCallback clamps the drag, moves the secondary view in same_level mode, reports
 * slide progress and picks open or closed on release, while computeScroll drives the settle
 * animation. The opened flag changes only through setOpened, which tells the listener once per
 * change.
 */
package com.lanrotia.lanrotia.util.SwipeLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.lanrotia.lanrotia.R
import kotlin.math.abs

/**
 * A row that slides its main view sideways to reveal a secondary view behind it (for example a
 * delete action). The first child is the secondary view, the second the main view; further
 * children are laid out as in a FrameLayout. dragEdge says on which side the secondary view sits
 * (right by default, or left); in mode normal it stays in place, in same_level it moves with the
 * main view. A fling faster than flingVelocity (dp/s), or a release past half of the secondary
 * view, opens the row; anything else closes it. Once the finger has moved
 * minDistRequestDisallowParent sideways the parent (a list) may no longer intercept the gesture.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onSlide is called while the main view moves. onOpened or onClosed is called once it comes to
     * rest in a new state.
     */
    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout)
        fun onOpened(view: SwipeRevealLayout)
        fun onSlide(view: SwipeRevealLayout, slideOffset: Float)
    }

    /**
     * Read again on each layout, clamp and release, so a change applies from the next layout or
     * drag.
     */
    var dragEdge: Int
    private val mode: Int
    private val minFlingVelocity: Int
    private val minDistRequestDisallowParent: Int
    private val dragHelper: ViewDragHelper

    private var mainView: View? = null
    private var secondaryView: View? = null
    /**
     * Refreshed in every onLayout from the main view's laid-out left.
     */
    private var mainClosedLeft = 0
    private var opened = false
    private var lockDrag = false
    /**
     * x of the last ACTION_DOWN, used to measure how far the finger has moved sideways.
     */
    private var downX = 0f
    private var swipeListener: SwipeListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT)
        // Read as a plain int in dp per second; onViewReleased converts the fling velocity from
        // px/s before comparing.
        minFlingVelocity = a.getInt(R.styleable.SwipeRevealLayout_flingVelocity, DEFAULT_MIN_FLING_VELOCITY)
        mode = a.getInt(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL)
        // A dimension from the layout, otherwise 1 dp in pixels, e.g. 3 px at density 3.
        minDistRequestDisallowParent = a.getDimensionPixelSize(
            R.styleable.SwipeRevealLayout_minDistRequestDisallowParent,
            (DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT_DP * density).toInt()
        )
        a.recycle()
        // Sensitivity 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    }

    val isOpened: Boolean get() = opened

    val isClosed: Boolean get() = !opened

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    /** Stops the user from dragging the row; open and close still work from code. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    fun open(animation: Boolean) = moveMainTo(mainOpenLeft(), animation, true)

    fun close(animation: Boolean) = moveMainTo(mainClosedLeft, animation, false)

    /**
     * Roles are set once, from the inflated children: index 0 is the secondary view, index 1 the
     * main view. With one child there is nothing to reveal and revealWidth is 0.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 2) {
            secondaryView = getChildAt(0)
            mainView = getChildAt(1)
        } else if (childCount == 1) {
            mainView = getChildAt(0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        // super.onLayout has put the main view back at its FrameLayout position, which defines the
        // closed position. An open row is shifted back below.
        mainClosedLeft = main.left
        secondaryView?.let { secondary ->
            // The secondary view sits against the drag edge, under the closed main view.
            val secondaryLeft =
                if (dragEdge == DRAG_EDGE_LEFT) paddingLeft else width - paddingRight - secondary.measuredWidth
            // With the right edge, width 400, no padding and a 120 px secondary view, it sits at
            // 280..400.
            secondary.layout(secondaryLeft, secondary.top, secondaryLeft + secondary.measuredWidth, secondary.bottom)
        }
        if (opened) {
            // Without this shift, a new layout would draw an open row closed while opened stays
            // true.
            ViewCompat.offsetLeftAndRight(main, mainOpenLeft() - main.left)
            syncSecondary()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag || mainView == null) return super.onInterceptTouchEvent(ev)
        // Also recorded here, because ACTION_DOWN reaches onInterceptTouchEvent first when a child
        // takes the touch.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        // The helper starts intercepting once a drag passes touch slop, taking the gesture away
        // from the child views.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag || mainView == null) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downX = event.x
        // With the 1 dp default at density 2, a 2 px sideways move from downX stops the parent
        // list from taking over the gesture.
        if (abs(event.x - downX) >= minDistRequestDisallowParent) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here.
        return true
    }

    override fun computeScroll() {
        // Each frame moves the settling view one step; invalidating schedules the next frame until
        // the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * 0 without a secondary view, which makes the drag range zero.
     */
    private fun revealWidth(): Int = secondaryView?.measuredWidth ?: 0

    /**
     * With mainClosedLeft 0 and a 120 px reveal, open is at 120 for the left edge and -120 for the
     * right.
     */
    private fun mainOpenLeft(): Int =
        if (dragEdge == DRAG_EDGE_LEFT) mainClosedLeft + revealWidth() else mainClosedLeft - revealWidth()

    private fun moveMainTo(targetLeft: Int, animation: Boolean, open: Boolean) {
        val main = mainView ?: return
        if (animation) {
            // When animated, opened is updated later, by onViewDragStateChanged once the slide
            // reaches idle.
            dragHelper.smoothSlideViewTo(main, targetLeft, main.top)
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // Stops any running settle first, so it cannot move the view after the jump.
            dragHelper.abort()
            ViewCompat.offsetLeftAndRight(main, targetLeft - main.left)
            syncSecondary()
            setOpened(open)
        }
    }

    private fun syncSecondary() {
        // In normal mode the secondary view stays where onLayout put it.
        if (mode != MODE_SAME_LEVEL) return
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        // For the right edge the secondary view's left follows main.right: a 400 px main view
        // moved to -120 puts it at 280.
        val left = if (dragEdge == DRAG_EDGE_LEFT) main.left - secondary.width else main.right
        ViewCompat.offsetLeftAndRight(secondary, left - secondary.left)
    }

    private fun setOpened(open: Boolean) {
        // Repeated states call no listener.
        if (opened == open) return
        opened = open
        if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (lockDrag) return false
            // The main view is captured whichever child the touch landed on, so a drag that starts
            // on the revealed secondary view still moves the main view.
            dragHelper.captureChildView(mainView ?: return false, pointerId)
            return false
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragEdge == DRAG_EDGE_LEFT) {
                // The range is closed to open: with closed 0 and a 120 px reveal, 0..120 for the
                // left edge, and -120..0 for the right below.
                left.coerceIn(mainClosedLeft, mainClosedLeft + revealWidth())
            } else {
                left.coerceIn(mainClosedLeft - revealWidth(), mainClosedLeft)
            }

        /**
         * Vertical position is held at the current top.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        /**
         * With no secondary view this is 0, and the helper never starts a drag.
         */
        override fun getViewHorizontalDragRange(child: View): Int = revealWidth()

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            syncSecondary()
            val range = revealWidth()
            if (range > 0) {
                // Progress from 0 (closed) to 1 (open): left -30 with closed 0 and range 120 gives
                // 0.25.
                swipeListener?.onSlide(this@SwipeRevealLayout, abs(left - mainClosedLeft) / range.toFloat())
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // -800 px/s at density 2 becomes -400 dp/s. With the right edge and the 300 default,
            // that is a fling toward open.
            val velocityDp = (xvel / resources.displayMetrics.density).toInt()
            val towardsOpen = if (dragEdge == DRAG_EDGE_LEFT) velocityDp >= minFlingVelocity else velocityDp <= -minFlingVelocity
            val towardsClose = if (dragEdge == DRAG_EDGE_LEFT) velocityDp <= -minFlingVelocity else velocityDp >= minFlingVelocity
            // Integer half: a 121 px reveal needs more than 60 px.
            val pastHalf = abs(releasedChild.left - mainClosedLeft) > revealWidth() / 2
            // A fling decides first. Without a fling either way, the position does: 70 of 120 px
            // moved opens the row.
            val open = towardsOpen || (!towardsClose && pastHalf)
            dragHelper.settleCapturedViewAt(if (open) mainOpenLeft() else mainClosedLeft, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // Coming to rest anywhere except the closed left counts as open.
                mainView?.let { setOpened(it.left != mainClosedLeft) }
            }
        }
    }

    companion object {
        /**
         * DRAG_EDGE_LEFT is 1 and DRAG_EDGE_RIGHT is 2.
         */
        const val DRAG_EDGE_LEFT = 0x1
        const val DRAG_EDGE_RIGHT = 0x1 shl 1
        const val MODE_NORMAL = 0
        const val MODE_SAME_LEVEL = 1
        private const val DEFAULT_MIN_FLING_VELOCITY = 300
        private const val DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT_DP = 1
    }
}
