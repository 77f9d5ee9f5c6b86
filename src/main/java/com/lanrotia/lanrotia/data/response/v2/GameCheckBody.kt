/*
 * Carries a single backgammon flag as the body of a game check reply.
 */
package com.lanrotia.lanrotia.data.response.v2

data class GameCheckBody(val backgammon: Boolean)
