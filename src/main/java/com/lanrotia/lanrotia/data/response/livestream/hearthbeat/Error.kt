/*
 * Error code, title and message are typed Any, so any JSON value fits.
 */
package com.lanrotia.lanrotia.data.response.livestream.hearthbeat

data class Error(
    val errorCode: Any,
    val errorTitle: Any,
    val message: Any
)
