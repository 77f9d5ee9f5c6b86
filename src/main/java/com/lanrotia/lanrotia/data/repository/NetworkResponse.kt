/*
 * Holds a call's state: Success carries the result, Error an optional HttpException and message,
 * and Loading nothing.
 */
package com.lanrotia.lanrotia.data.repository

import retrofit2.HttpException

sealed class NetworkResponse<out T> {
    data class Success<out T>(val result: T) : NetworkResponse<T>()
    data class Error(val exception: HttpException?, val message: String? = null) :
        NetworkResponse<Nothing>()

    object Loading : NetworkResponse<Nothing>()
}
