/*
 * A no-argument callback that does nothing, for slots that need a function.
 */
package com.lanrotia.lanrotia.ui.base

internal object CallUserNoOp : () -> Unit {
    override fun invoke() {

    }
}
