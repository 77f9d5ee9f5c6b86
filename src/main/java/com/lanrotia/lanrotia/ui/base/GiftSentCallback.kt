/*
 * Holds two callbacks for gift sending. One is a Boolean result handler that finishes a successful
 * send. The other is a Retrofit callback that posts the sent-gifts response, or an error string,
 * into SharedViewModel LiveData.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.GiftsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GiftSentCallback(
    private val clicked: (Gifts) -> Unit,
    private val gift: Gifts,
    private val fragment: BaseFragment
) : (Boolean) -> Unit {

    /**
     * A false result leaves newDialog open and clicked uncalled.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            clicked.invoke(gift)
            fragment.newDialog?.dismiss()
        }
    }
}

/**
 * Retrofit callback for the sent-gifts list (shared the name GiftSentCallback with the class
 * above). Only the first view model is used.
 */
class GiftSentResponseCallback(private val repository: AllRepository,private val viewModel: SharedViewModel,viewModel1: SharedViewModel,viewModel2: SharedViewModel):Callback<GiftsResponse> {
    /**
     * A successful response with an empty body posts the network error string, as does any
     * unsuccessful response; a null response posts nothing.
     */
    override fun onResponse(call: Call<GiftsResponse>, response: Response<GiftsResponse>?) {
        if (response != null && response.isSuccessful) {
            response.body()?.let {
                viewModel.giftSentResponse.postValue(it)
            } ?: kotlin.run {
                viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
            }
        } else if (response != null) {
            viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        }
    }
    override fun onFailure(call: Call<GiftsResponse>, t: Throwable?) {
        // Failures go to the repository's token-expiry check with the message text; a null
        // throwable or null message becomes the string "null" here.
        repository.checkTokenExpire(t?.message.toString(),GiftSentErrorAction(t,viewModel))
    }

}
