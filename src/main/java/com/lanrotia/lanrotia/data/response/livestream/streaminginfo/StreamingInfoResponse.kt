/*
 * Pairs a StreamInfo body with the Header type from data.response.
 */
package com.lanrotia.lanrotia.data.response.livestream.streaminginfo

import com.lanrotia.lanrotia.data.response.Header

data class StreamingInfoResponse(
    val body: StreamInfo,
    val header: Header
)
