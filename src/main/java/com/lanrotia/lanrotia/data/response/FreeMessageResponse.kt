/*
 * Read-only response with an optional Bbody and Header, both null by default.
 */
package com.lanrotia.lanrotia.data.response

data class FreeMessageResponse(
    val body: Bbody? = null,
    val header: Header? = null
)
