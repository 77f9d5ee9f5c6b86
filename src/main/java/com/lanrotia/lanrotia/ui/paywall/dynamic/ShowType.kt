/*
 * Names how a modal event is shown; fromString upper-cases its input, so "browser" gives BROWSER,
 * and any unmatched text gives UNKNOWN.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

enum class ShowType {
    DYNAMIC_PAYWALL, BROWSER, QUESTION, UNKNOWN;

    companion object {
        fun fromString(value: String): ShowType {
            return try {
                valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
