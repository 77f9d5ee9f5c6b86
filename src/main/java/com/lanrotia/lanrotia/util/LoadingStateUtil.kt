package com.lanrotia.lanrotia.util

import androidx.lifecycle.MutableLiveData

/**
 * Holds LiveData for loading and error state, which observers share.
 */
class LoadingStateUtil {
    val showBottomDialog = MutableLiveData<Boolean>()
    val mainActivityError = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateForce = MutableLiveData<Boolean>()
}
