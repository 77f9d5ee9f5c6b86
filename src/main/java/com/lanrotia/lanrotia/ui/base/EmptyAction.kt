/*
 * Callable object that does nothing, usable wherever a no-argument action is expected.
 */
package com.lanrotia.lanrotia.ui.base

object EmptyAction {
    inline operator fun invoke() {}
}
