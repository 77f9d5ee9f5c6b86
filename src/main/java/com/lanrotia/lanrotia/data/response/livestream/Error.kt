/*
 * Error code, title and message, each typed Any, so callers must cast them.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class Error(
    val errorCode: Any,
    val errorTitle: Any,
    val message: Any
)
