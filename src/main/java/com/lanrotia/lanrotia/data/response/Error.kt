/*
 * Error details, where errorTitle is typed Any, so it takes any JSON value.
 */
package com.lanrotia.lanrotia.data.response

data class Error(
    val errorCode: String,
    val errorTitle: Any,
    val message: String
)
