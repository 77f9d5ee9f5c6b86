/*
 * Wraps a list of PublisherInfo entries together with a response Header.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

import com.lanrotia.lanrotia.data.response.Header

data class PublisherResponse(
    val body: List<PublisherInfo>,
    val header: Header
)
