/*
 * Zero-argument callback that does nothing, for places that require a handler.
 */
package com.lanrotia.lanrotia.ui.randomcall

internal object NoOpAction: Function0<Unit> {
    override fun invoke() = Unit
}
