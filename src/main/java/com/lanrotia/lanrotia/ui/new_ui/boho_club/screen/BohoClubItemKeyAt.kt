/*
 * Index-based key lookup that applies key to items[index], throwing when index is out of range.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

internal class BohoClubItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
