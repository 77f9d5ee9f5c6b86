/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.lanrotia.lanrotia.ui.market

internal object MarketFragmentLoadedAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
