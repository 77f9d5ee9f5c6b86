/*
 * Lambda returning a fresh StreamGiftAdapter backed by an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val giftsAdapterProvider = {
    StreamGiftAdapter(arrayListOf())
}
