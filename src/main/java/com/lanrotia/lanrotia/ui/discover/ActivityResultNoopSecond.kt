package com.lanrotia.lanrotia.ui.discover

/**
 * Second no-op callback used by the activity-result handling.
 */
object ActivityResultNoopSecond : () -> Unit {
    /**
     * Does nothing; it fills a second callback slot that needs no action.
     */
    override fun invoke() {}
}
