/*
 * Directions reported to onSwipeEnd once a horizontal swipe completes.
 */
package com.lanrotia.lanrotia.util.companent

enum class SwipeEvent {
    SWIPED_LEFT,
    SWIPED_RIGHT,
}
