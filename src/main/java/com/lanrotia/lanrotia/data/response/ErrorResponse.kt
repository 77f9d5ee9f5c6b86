/*
 * Top of the error shape, which nests ErrorResponse, then ErrorHeader, then Error with its
 * message.
 */
package com.lanrotia.lanrotia.data.response

data class ErrorResponse(
    val header: ErrorHeader
)
