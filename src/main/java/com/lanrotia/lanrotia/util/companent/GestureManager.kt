package com.lanrotia.lanrotia.util.companent

import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns raw touch events into horizontal swipe callbacks. Vertical positions are recorded but
 * never affect the result.
 */
class GestureManager(
    private val onSwipeLeft: (MotionEvent) -> Unit,
    private val onSwipeRight: (MotionEvent) -> Unit,
    private val onSwipeEnd: (SwipeEvent) -> Unit,
) {

    // Location where touch starts, ends and while it is moving
    private var xDown = 0f
    private var xMove = 0f
    private var xUp = 0f
    private var yDown = 0f
    private var yMove = 0f
    private var yUp = 0f

    // The threshold distance where it is considered that swiping happened in any direction
    private val swipingThreshold: Int = DEFAULT_SWIPING_THRESHOLD

    // The threshold distance where it is considered that swiping is ended and a direction is carried on
    private val swipedThreshold: Int = DEFAULT_SWIPED_THRESHOLD


    // This function is called when event with MotionEvent.ACTION_DOWN occurs
    private fun onActionDown(event: MotionEvent) {
        xDown = event.x
        yDown = event.y
    }

    // This function is called when event with MotionEvent.ACTION_UP occurs
    private fun onActionUp(event: MotionEvent): Boolean {
        var handled = false
        xUp = event.x
        yUp = event.y
        val deltaX: Float = abs(xUp - xDown)
        // A finished swipe needs more than 100 px of horizontal travel. Drag callbacks fire past
        // 20 px, so a 50 px drag reports movement but never calls onSwipeEnd.
        if (deltaX > swipedThreshold) {
            val isSwipeRight = xUp > xDown
            val isSwipeLeft = xUp < xDown
            if (isSwipeRight) {
                onSwipeRight(event)
                onSwipeEnd(SwipeEvent.SWIPED_RIGHT)
                handled = true
            }
            if (isSwipeLeft) {
                onSwipeLeft(event)
                onSwipeEnd(SwipeEvent.SWIPED_LEFT)
                handled = true
            }
        }
        return handled
    }


    // This function is called when event with MotionEvent.ACTION_MOVE occurs
    private fun onActionMove(event: MotionEvent) {
        xMove = event.x
        yMove = event.y

        // Distance is measured from the down point, not the last move, so the callback repeats on
        // every move event past the threshold.
        val deltaX: Float = abs(xMove - xDown)
        if (deltaX > swipingThreshold) {
            val isSwipeRight = xMove > xDown
            val isSwipeLeft = xMove < xDown
            if (isSwipeRight) {
                onSwipeRight(event)
            }
            if (isSwipeLeft) {
                onSwipeLeft(event)
            }
        }
    }

    // Public method to handle touch events manually
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // This compares event.action, not actionMasked, so pointer actions carrying an index fall
        // to else and are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                return false // Don't consume the event
            }

            MotionEvent.ACTION_UP -> {
                // Returns true only when a swipe reached onSwipeEnd.
                return onActionUp(event) // Only consume if a swipe was detected and handled
            }

            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                return false // Don't consume here, just process movement
            }

            else -> return false // Don't consume other events
        }
    }
    companion object {

        const val DEFAULT_SWIPING_THRESHOLD: Int = 20

        const val DEFAULT_SWIPED_THRESHOLD: Int = 100
    }
}
