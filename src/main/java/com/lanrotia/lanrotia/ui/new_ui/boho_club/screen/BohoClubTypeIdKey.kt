/*
 * Key selector that returns a BohoClubResponseItem's typeId as that item's key.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponseItem

internal object BohoClubTypeIdKey : (BohoClubResponseItem) -> Any? {
    override fun invoke(it: BohoClubResponseItem): Any? {
        return it.typeId
    }
}
