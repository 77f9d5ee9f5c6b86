/*
 * Error payload whose message, code and title may each be null.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class ErrorResponse(val message: String?,val errorCode: String?,val errorTitle:String?)
