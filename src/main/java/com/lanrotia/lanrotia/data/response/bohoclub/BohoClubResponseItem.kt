/*
 * Describes one section: its icon, title, type id, the message and background shown when empty,
 * and its users.
 */
package com.lanrotia.lanrotia.data.response.bohoclub

data class BohoClubResponseItem(
    val icon: String,
    val title: String,
    val typeId: Int,
    val emptyMessage: String,
    val emptyBackground: String,
    val userList: List<User>
)
