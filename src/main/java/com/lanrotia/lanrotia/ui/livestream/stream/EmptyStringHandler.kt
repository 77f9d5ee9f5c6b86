package com.lanrotia.lanrotia.ui.livestream.stream

// Callback that ignores the string it receives.
internal object EmptyStringHandler : (String) -> Unit {
    /**
     * Used where a string callback is required but the value is not needed.
     */
    override fun invoke(it: String) {
    }
}
