/*
 * Pairs a Header with an optional string body that defaults to null.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header

data class FaceDetectResponse(
    val body: String? = null,
    val header: Header
)
