/*
 * Gifts callback that ignores its argument, for places that require a handler.
 */
package com.lanrotia.lanrotia.ui.randomcall

import com.lanrotia.lanrotia.data.response.Gifts

internal object NoOpGiftsHandler: Function1<Gifts, Unit> {
    override fun invoke(it: Gifts) = Unit
}
