/*
 * Holds one integer user_id as the only field of this payload.
 */
package com.lanrotia.lanrotia.data.response.v2

data class CheckGame(
    val user_id : Int
)
