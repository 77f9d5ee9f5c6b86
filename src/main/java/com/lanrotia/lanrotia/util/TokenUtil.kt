/*
 * Holds the LiveData flag that signals token expiry to its observers.
 */
package com.lanrotia.lanrotia.util

import androidx.lifecycle.MutableLiveData

class TokenUtil {

    @JvmField
    val tokenExpire: MutableLiveData<Boolean> = MutableLiveData()

    fun getTokenExpire(): MutableLiveData<Boolean> = tokenExpire

}
