/*
 * Holds a game name plus the agora_call_id and user_id integers of a game request.
 */
package com.lanrotia.lanrotia.data.response.v2

data class GameRequest(val name: String, val agora_call_id: Int, val user_id: Int)
