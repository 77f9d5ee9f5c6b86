/*
 * A shared no-argument callback that does nothing, for callers that need an action to pass.
 */
package com.lanrotia.lanrotia.ui.main

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
