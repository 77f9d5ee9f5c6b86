/*
 * Wraps three random-match repository calls and turns their outcomes into LiveData: the next
 * match, the result of calling the matched user, and one shared error message. Network failures
 * become the localized network error text, while server errors pass their own message through
 * unchanged.
 */
package com.lanrotia.lanrotia.ui.newrandom

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.randommatch.RandomMatchCancelRequest
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchResponse
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchWrapperResponse

/**
 * Random match screen: polls the server for the next match and calls the matched user. Results
 * arrive on Retrofit's callback thread, hence postValue.
 */
class NewRandomCallViewModel(val allRepository: AllRepository, val context: Context) : ViewModel() {
    val randomMatchResponse = MutableLiveData<RandomMatchWrapperResponse>()
    /**
     * Holds the outcome of callRandomMatchUser, kept apart from the next-match wrapper so
     * observers of each react only to their own call.
     */
    val randomMatchResponse2 = MutableLiveData<RandomMatchResponse?>()
    val errorMessage = MutableLiveData<String>()

    fun getRandomMatchNext() {
        allRepository.getRandomMatchNext(
            successHandler = { randomMatchResponse.postValue(it) },
            failureHandler = { errorMessage.postValue(context.getString(R.string.text_error_network)) },
            errorHandler = { errorMessage.postValue(it) }
        )
    }

    fun callRandomMatchUser(uuid: String?) {
        allRepository.callRandomMatchUser(
            uuid,
            successHandler = { randomMatchResponse2.postValue(it) },
            failureHandler = { errorMessage.postValue(context.getString(R.string.text_error_network)) },
            errorHandler = { errorMessage.postValue(it) }
        )
    }

    /**
     * Every outcome is ignored: no LiveData changes, so the screen learns nothing of whether the
     * cancel went through.
     */
    fun cancelRandomMatch(callId: String) {
        allRepository.cancelRandomMatch(
            RandomMatchCancelRequest(callId),
            successHandler = {},
            failureHandler = {},
            errorHandler = {}
        )
    }
}
