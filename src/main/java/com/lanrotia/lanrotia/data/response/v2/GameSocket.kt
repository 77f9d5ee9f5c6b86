/*
 * Describes a match by its id, two player ids and a joinUrl string.
 */
package com.lanrotia.lanrotia.data.response.v2

data class GameSocket(val matchId: Int, val player1: Int, val player2: Int, val joinUrl: String)
