/*
 * Header that wraps one Error, whose fields are all typed Any.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class Header(
    val error: Error
)
