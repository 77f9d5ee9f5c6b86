/*
 * Wraps one Error; both goals response envelopes use it as their header.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class Header(
    val error: Error
)
