package com.lanrotia.lanrotia.util.Badge

import android.content.Context

/**
 * Creates [BadgeView]s, to be configured with its setters and attached with [BadgeView.bind].
 */
object BadgeFactory {
    /** A new, unbound badge. A null context gives a badge whose [BadgeView.bind] does nothing. */
    @JvmStatic
    fun create(context: Context?): BadgeView = BadgeView(context)
}
