/*
 * Wraps an optional CollectedBeansItem body, defaulting to null, with a required Header.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class CollectedBeans(
    val body: CollectedBeansItem? = null,
    val header: Header
)
