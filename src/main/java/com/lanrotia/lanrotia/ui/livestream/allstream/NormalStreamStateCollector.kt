/*
 * Reacts to stream-access states: an error passes the raw error body text to the fragment, and a
 * success either starts a room purchase or opens the live stream screen. For a success,
 * credentials from the response are combined with the fragment's lastClickedItem into navigation
 * arguments, so lastClickedItem must still be the clicked stream when the state arrives. Empty and
 * Loading states are ignored.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import android.os.Bundle
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class NormalStreamStateCollector(
    private val fragment: AllStreamFragment
) : FlowCollector<BaseListUiState<StreamDataResponse>> {

    override suspend fun emit(state: BaseListUiState<StreamDataResponse>) {
        when (state) {
            is BaseListUiState.Empty -> {
            }

            is BaseListUiState.Error -> {
                // Reads the error response body as UTF-8 text; a null at any step gives null,
                // which is still passed on.
                val errorMessage = state.message?.response()?.errorBody()?.source()?.readUtf8()
                fragment.handleWatchStreamError(errorMessage)
            }

            is BaseListUiState.Loading -> {
            }

            is BaseListUiState.Success -> {
                // A private room with a product code has to be purchased before watching
                if (state.data?.prsInfo?.marketProductCode != null) {
                    fragment.handleRoomPurchase(state.data)
                } else {
                    handleSuccessfulStreamAccess(state)
                }
            }
        }
    }

    /**
     * Builds the arguments for the live stream screen, navigates there from the host activity's
     * nav controller, then clears the view model's states.
     */
    private fun handleSuccessfulStreamAccess(state: BaseListUiState.Success<StreamDataResponse>) {
        val bundle = Bundle().apply {
            putBoolean("type", false)
            putString("rtcToken", state.data?.rtcToken)
            putString("channelName", state.data?.channelName)
            // toString on a null value gives the text "null", not a missing extra; the same holds
            // for the next three keys.
            putString("channelId", state.data?.channelId.toString())
            putString("mainPublisherUuid", state.data?.mainPublisherUuid.toString())
            putString("agoraUid", state.data?.agoraUid.toString())
            putString("streamGiftUser", fragment.lastClickedItem?.agoraUid.toString())
            putString("userUuid", fragment.lastClickedItem?.uuid)
            putString("image", fragment.lastClickedItem?.profile?.image)
            // A missing subscriber count defaults to 1; a missing heartbeat interval defaults to
            // 10 seconds.
            putInt("subscribeCount", fragment.lastClickedItem?.subscriberCount ?: 1)
            putString("username", fragment.lastClickedItem?.userName)
            putInt("heartbeatIntervalInSecs", state.data?.heartbeatIntervalInSecs ?: 10)
            val data = Gson().toJson(state.data)
            putBoolean("multiStream", state.data?.multiStream ?: false)
            putBoolean("privateRoom", state.data?.privateRoom ?: false)
            // The whole response is serialised to JSON under relayedUsers, not only a list of
            // users.
            putString("relayedUsers", data)
        }

        fragment.requireActivity().findNavController(R.id.nav_host_fragment).navigate(
            R.id.liveStreamActivity, bundle
        )
        fragment.viewModel.clearAllStates()
    }
}
