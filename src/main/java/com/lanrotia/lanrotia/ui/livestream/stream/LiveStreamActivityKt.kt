package com.lanrotia.lanrotia.ui.livestream.stream

/**
 * Handle Null Integers without writing Null-Checks
 */
val Int.Companion.ZERO:Int by lazy { 0 }

/**
 * Maps null to 0, so a missing id cannot be told apart from a real 0.
 */
fun Int?.orZero(): Int = this ?: Int.ZERO

fun Int?.getOrZero(): Int = orZero()
