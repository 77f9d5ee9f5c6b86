/*
 * Carries an error's message, code and title, each possibly null.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchError(
    val message: String?,
    val errorCode: String?,
    val errorTitle: String?
)
