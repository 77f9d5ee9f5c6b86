package com.lanrotia.lanrotia.util

import androidx.lifecycle.MutableLiveData

/**
 * Shared holder for the token-expiry signal; observers receive true when the interceptor detects
 * an invalid session.
 */
class TokenUtil {

    val tokenExpire: MutableLiveData<Boolean> = MutableLiveData()

}
