/*
 * Key function that ignores its argument and always returns null.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

internal object BohoClubSetNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
