package com.lanrotia.lanrotia.ui.discover

// Callback for the video result that intentionally does nothing.
private object DiscoverVideoResultAction2 : Function0<Unit> {

    private fun perform() = Unit

    /**
     * Has no side effects, so it may be invoked any number of times.
     */
    override fun invoke() {
        perform()
    }
}
