/*
 * Carries a mutable list of stream entries alongside a header.
 */
package com.lanrotia.lanrotia.data.response.livestream.allstream

import com.lanrotia.lanrotia.data.response.Header

data class GetAllStreamResponse(
    val body: ArrayList<AllStreamInfo>,
    val header: Header
)
