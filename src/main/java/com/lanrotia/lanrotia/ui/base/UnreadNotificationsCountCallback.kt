/*
 * Retrofit callback for the unread-notifications count that updates two places on the shared view
 * model. The count is posted to the unreadNotificationsCount LiveData and also assigned directly
 * to notificationBadgeCount. Unsuccessful, bodiless or null responses change nothing. Transport
 * failures go to checkTokenExpire with an UnreadNotificationsCountErrorAction.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.UnreadNotificationCountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnreadNotificationsCountCallback(
    private val repository: AllRepository,
    private val viewModel: SharedViewModel,
    viewModel1: SharedViewModel
) : Callback<UnreadNotificationCountResponse> {
    override fun onResponse(
        call: Call<UnreadNotificationCountResponse>,
        response: Response<UnreadNotificationCountResponse>?
    ) {

            if (response != null && response.isSuccessful) {
                response.body()?.let {
                    viewModel.unreadNotificationsCount.postValue(it.body?.count)
                    // Assigned directly rather than posted. A missing count posts null above but
                    // sets the badge to 0.
                    viewModel.notificationBadgeCount.intValue = it.body?.count ?: 0
                }
            }
    }

    override fun onFailure(call: Call<UnreadNotificationCountResponse>, t: Throwable?) {

        repository.checkTokenExpire(t?.message.toString(), UnreadNotificationsCountErrorAction(t, viewModel))


    }

}
