/*
 * Wraps one nullable subscription detail, so readers must null-check body.
 */
package com.lanrotia.lanrotia.data.response

data class UserSubResponse(
    val body: UserSubDetail?
)
