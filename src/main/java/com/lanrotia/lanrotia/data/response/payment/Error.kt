/*
 * Holds error details; every field is Any, so check types first.
 */
package com.lanrotia.lanrotia.data.response.payment

data class Error(
    val errorCode: Any,
    val errorTitle: Any,
    val message: Any
)
