/*
 * Pairs a SystemBody of user counts with a response Header.
 */
package com.lanrotia.lanrotia.data.response

data class SystemInfoResponse(
    val body: SystemBody,
    val header: Header
)
