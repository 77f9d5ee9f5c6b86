package com.lanrotia.lanrotia.ui.market

/**
 * Accepts the loaded flag and deliberately does nothing with it.
 */
private object MarketFragmentLoadedAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
