/*
 * Wraps a GameCheckBody with the shared Header for a game check reply.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header

data class GameCheckResponse(val body: GameCheckBody, val header: Header)
