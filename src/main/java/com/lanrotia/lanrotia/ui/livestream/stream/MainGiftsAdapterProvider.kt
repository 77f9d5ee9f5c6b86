/*
 * Lambda building a fresh StreamMainGiftsAdapter with an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val mainGiftsAdapterProvider = {
    StreamMainGiftsAdapter(arrayListOf())
}
