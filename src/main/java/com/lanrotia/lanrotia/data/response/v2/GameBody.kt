/*
 * Groups a match id, two integer player ids and a join URL string.
 */
package com.lanrotia.lanrotia.data.response.v2

data class GameBody(
    val matchId: Int,
    val player1: Int,
    val player2: Int,
    val joinUrl: String
)
