/*
 * Holds an observable flag for billing success.
 */
package com.lanrotia.lanrotia.util

import androidx.lifecycle.MutableLiveData

class BillingUtil {
    val billingSuccess = MutableLiveData<Boolean>()
}
