/*
 * Holds a single integer match_id, the only value this request carries.
 */
package com.lanrotia.lanrotia.data.response.v2

data class CancelMatchRequest(val match_id: Int)
