/*
 * Renders one user row of a lazy list: invoke casts items[index] to User and passes it to
 * BohoItemRow with the shared bohoData and onGoStream, so every row sees the same
 * BohoClubResponseItem; a non-User entry throws ClassCastException.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponseItem
import com.lanrotia.lanrotia.data.response.bohoclub.User

internal class BohoClubSetItemContent(
    private val items: List<Any?>,
    private val bohoData: BohoClubResponseItem,
    private val onGoStream: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index] as User
        BohoItemRow(
            user = item,
            data = bohoData,
            onGoStream = onGoStream
        )
    }
}
