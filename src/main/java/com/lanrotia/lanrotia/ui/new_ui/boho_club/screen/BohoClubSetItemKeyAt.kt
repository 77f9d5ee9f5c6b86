/*
 * Index-based key lookup that applies key to the entry at index in items.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

internal class BohoClubSetItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
