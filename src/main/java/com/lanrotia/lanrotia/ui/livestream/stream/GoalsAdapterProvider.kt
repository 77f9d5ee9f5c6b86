/*
 * Lambda that creates a new GoalsAdapter over an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter

private val goalsAdapterProvider = {
    GoalsAdapter(arrayListOf())
}
