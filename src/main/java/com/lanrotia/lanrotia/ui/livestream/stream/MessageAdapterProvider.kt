/*
 * Lambda that creates a new StreamMessageAdapter over an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val messageAdapterProvider = {
    StreamMessageAdapter(arrayListOf())
}
