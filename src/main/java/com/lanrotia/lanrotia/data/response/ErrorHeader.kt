/*
 * Header holding one Error, used as the header field of ErrorResponse.
 */
package com.lanrotia.lanrotia.data.response

data class ErrorHeader(
    val error: Error
)
