/*
 * Wraps the Error so a heartbeat reply's header carries its failure details.
 */
package com.lanrotia.lanrotia.data.response.livestream.hearthbeat

data class Header(
    val error: Error
)
