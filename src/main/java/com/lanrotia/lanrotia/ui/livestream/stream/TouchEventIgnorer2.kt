/*
 * Second touch handler with an empty body, ignoring every motion event.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.MotionEvent

object TouchEventIgnorer2 : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // no-op
    }
}
