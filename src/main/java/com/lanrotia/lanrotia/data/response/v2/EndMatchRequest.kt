/*
 * Bundles a match id, win flag, score text and name together.
 */
package com.lanrotia.lanrotia.data.response.v2

data class EndMatchRequest(val match_id: Int, val is_winner: Boolean, val score: String, val name: String)
