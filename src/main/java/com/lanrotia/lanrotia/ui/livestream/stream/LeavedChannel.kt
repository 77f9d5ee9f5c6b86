/*
 * Holds one integer state in an immutable value type whose equality compares that state.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class LeavedChannel(val state: Int)
