/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

internal object LiveStreamActivityShowErrorAction : Function0<Unit> {
    override fun invoke() {}
}
