/*
 * Key function that returns null for every item, whatever is passed.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

internal object BohoClubNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
