/*
 * Carries an error's code, title and message as non-null Any values.
 */
package com.lanrotia.lanrotia.data.response.campaign

data class Error(
    val errorCode: Any,
    val errorTitle: Any,
    val message: Any
)
