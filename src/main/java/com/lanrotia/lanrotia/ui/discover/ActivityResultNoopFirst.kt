package com.lanrotia.lanrotia.ui.discover

/**
 * First no-op callback used by the activity-result handling.
 */
object ActivityResultNoopFirst : () -> Unit {
    /**
     * Does nothing; it fills a callback slot that needs no action.
     */
    override fun invoke() {}
}
