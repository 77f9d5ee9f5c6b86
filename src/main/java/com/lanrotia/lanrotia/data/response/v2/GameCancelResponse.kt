/*
 * Pairs a Message body with the shared Header for a game-cancel reply.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header

data class GameCancelResponse(val body: Message, val header: Header)
