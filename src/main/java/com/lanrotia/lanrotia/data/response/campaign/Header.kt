/*
 * Wraps one non-null Error as the whole content of a header.
 */
package com.lanrotia.lanrotia.data.response.campaign

data class Header(
    val error: Error
)
