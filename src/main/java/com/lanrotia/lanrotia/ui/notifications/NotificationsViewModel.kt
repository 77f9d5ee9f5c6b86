/*
 * Loads notification history and marks notifications read through the repository's REST interface,
 * then publishes the results to LiveData the fragment observes. Each of the three calls posts true
 * to the shared loading state before it enqueues a Retrofit request. A successful response with a
 * body either publishes the history or, for the mark-read calls, chains getNotifications(0, 40) so
 * the list reloads with server read states; that fetch then clears loading. A non-2xx status or an
 * empty body clears loading and posts the network error text. A transport failure passes its
 * message to repo.checkTokenExpire with a block that does the same.
 */
package com.lanrotia.lanrotia.ui.notifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.NotificationHistoryReadResponse
import com.lanrotia.lanrotia.data.response.NotificationHistoryResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsViewModel(
    val repo: AllRepository,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context
) : ViewModel() {
    /**
     * Posted only with a non-null body from a successful fetch.
     */
    val notificationsResponse = MutableLiveData<NotificationHistoryResponse>()

    /**
     * Receives the localized network error text from the failure branches of all three calls.
     */
    val errorResponse = MutableLiveData<String>()

    /**
     * offset and limit go straight to the endpoint; the shown callers always pass 0 and 40.
     */
    fun getNotifications(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)
        // The Call is nullable; when it is null, nothing is enqueued and no callback runs.
        repo.restInterface.getNotificationsHistory(offset, limit)?.enqueue(object :
            Callback<NotificationHistoryResponse> {
            override fun onResponse(
                call: Call<NotificationHistoryResponse>,
                response: Response<NotificationHistoryResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        // A 2xx with an empty body is treated as an error, so observers of
                        // notificationsResponse always get a parsed response.
                        if (response.body() != null) {
                            loadingStateUtil.loadingState.postValue(false)
                            notificationsResponse.postValue(response.body())
                        } else {
                            loadingStateUtil.loadingState.postValue(false)
                            errorResponse.postValue(context.getString(R.string.text_error_network))
                        }
                    } else {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            }

            override fun onFailure(call: Call<NotificationHistoryResponse>, t: Throwable?) {
                // The message passed is the text "null" when t or its message is null, because
                // toString on a null String? returns that.
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }

    /**
     * Marks every notification read on the server, then reloads the first page instead of editing
     * the local list.
     */
    fun markAllNotificationHistoryRead() {
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.markAllNotificationHistoryRead()?.enqueue(object :
            Callback<NotificationHistoryReadResponse> {
            override fun onResponse(
                call: Call<NotificationHistoryReadResponse>,
                response: Response<NotificationHistoryReadResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Loading stays true here; the chained fetch posts false when it
                            // completes.
                            getNotifications(0, 40)
                        } else {
                            loadingStateUtil.loadingState.postValue(false)
                            errorResponse.postValue(context.getString(R.string.text_error_network))
                        }
                    } else {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            }

            override fun onFailure(call: Call<NotificationHistoryReadResponse>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }

    /**
     * id is the notification uuid that the fragment's item click supplies.
     */
    fun markNotificationHistoryRead(id: String) {
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.markNotificationHistoryRead(id)?.enqueue(object :
            Callback<NotificationHistoryReadResponse> {
            override fun onResponse(
                call: Call<NotificationHistoryReadResponse>,
                response: Response<NotificationHistoryReadResponse>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Same chained reload as mark-all, so the tapped item's read state
                            // comes from the server's refreshed list.
                            getNotifications(0, 40)
                        } else {
                            loadingStateUtil.loadingState.postValue(false)
                            errorResponse.postValue(context.getString(R.string.text_error_network))
                        }
                    } else {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(context.getString(R.string.text_error_network))
                    }
                }
            }

            override fun onFailure(call: Call<NotificationHistoryReadResponse>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString()) {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

        })
    }
}
