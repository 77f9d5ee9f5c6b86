/*
 * Lambda returning another fresh StreamGiftAdapter backed by an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val normalGiftsAdapterProvider = {
    StreamGiftAdapter(arrayListOf())
}
