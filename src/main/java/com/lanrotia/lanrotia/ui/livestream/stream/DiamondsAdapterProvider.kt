/*
 * Lambda that builds a new StreamMarketAdapter over an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val diamondsAdapterProvider = {
    StreamMarketAdapter(arrayListOf())
}
