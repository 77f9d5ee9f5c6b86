/*
 * Renders one lazy-list row: invoke takes the entry at index, casts it to BohoClubResponseItem and
 * passes it with onGoStream to BohoClubItemsContent; any other entry type throws
 * ClassCastException.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponseItem

internal class BohoClubItemContent(
    private val items: List<Any?>,
    private val onGoStream: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index] as BohoClubResponseItem
        BohoClubItemsContent(data = item, onGoStream = onGoStream)
    }
}
