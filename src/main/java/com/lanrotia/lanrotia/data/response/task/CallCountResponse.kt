/*
 * Pairs a CallCountItem body with a Header; both are nullable and default to null.
 */
package com.lanrotia.lanrotia.data.response.task

import com.lanrotia.lanrotia.data.response.Header

data class CallCountResponse(
    val body : CallCountItem? = null,
    val header: Header? = null
)
