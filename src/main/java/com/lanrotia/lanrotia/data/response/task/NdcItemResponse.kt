/*
 * Wraps a Header with an optional NdcItem body that defaults to null.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class NdcItemResponse (
    val body: NdcItem? = null,
    val header: Header
    )
