/*
 * Holds a game name and the match_id that a join request targets.
 */
package com.lanrotia.lanrotia.data.response.v2

data class JoinGameRequest(val name: String, val match_id: Int)
