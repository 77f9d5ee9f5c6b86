/*
 * Turns a per-item content-type function into an index lookup, reading items[index] on each call.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

internal class BohoClubItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
