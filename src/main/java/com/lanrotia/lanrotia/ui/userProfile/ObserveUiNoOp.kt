/*
 * A shared zero-argument callback whose invocation has no effect.
 */
package com.lanrotia.lanrotia.ui.userProfile

object ObserveUiNoOp : () -> Unit {
    override fun invoke() {
    }
}
