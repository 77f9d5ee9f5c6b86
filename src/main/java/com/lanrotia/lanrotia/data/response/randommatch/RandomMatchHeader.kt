/*
 * Wraps one nullable RandomMatchError, so callers must null-check it before reading it.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchHeader(
    val error: RandomMatchError?
)
