/*
 * Carries only a win flag and score string, with no match id or name.
 */
package com.lanrotia.lanrotia.data.response.v2

data class EndMatchRequestEvent(val winner: Boolean, val score: String)
