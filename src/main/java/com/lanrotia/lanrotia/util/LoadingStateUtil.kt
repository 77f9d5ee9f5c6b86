/*
 * Holds shared LiveData flags and an error message for observers of loading and dialog state.
 */
package com.lanrotia.lanrotia.util

import androidx.lifecycle.MutableLiveData

class LoadingStateUtil {
    val showBottomDialog = MutableLiveData<Boolean>()
    val mainActivityError = MutableLiveData<String>()
    /**
     * Renaming the getter keeps it from clashing on the JVM with getLoadingState() below.
     */
    @get:JvmName("loadingState")
    val loadingState = MutableLiveData<Boolean>()
    fun getLoadingState() = loadingState
    val loadingStateForce = MutableLiveData<Boolean>()
}
