/*
 * Pairs a GameBody with the shared Header for a game reply.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header

data class GameResponse(val body: GameBody, val header: Header)
