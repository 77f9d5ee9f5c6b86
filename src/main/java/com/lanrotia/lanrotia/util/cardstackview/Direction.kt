package com.lanrotia.lanrotia.util.cardstackview

/**
 * The way a card leaves, or is being dragged out of, the stack.
 */
enum class Direction {
    Left, Right, Top, Bottom
}
