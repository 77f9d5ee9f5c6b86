/*
 * Routes watch-stream states for MainActivity. A success either opens the stream or first shows a
 * private-room gift prompt, an error passes the raw error body on, and loading or empty states are
 * ignored.
 */
package com.lanrotia.lanrotia.ui.main

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.dialogextensions.privateRoomStarted
import kotlinx.coroutines.flow.FlowCollector

internal class StreamStateCollector(
    private val activity: MainActivity
) : FlowCollector<BaseListUiState<StreamDataResponse>> {

    /**
     * This function handles stream state and navigates based on the state
     *
     * @param stream stream data state
     */
    override suspend fun emit(stream: BaseListUiState<StreamDataResponse>) {
        when (stream) {
            is BaseListUiState.Success -> {
                // Goes straight to the stream when a token is present or there is no private-room
                // info. Only a response with prsInfo but no rtcToken reaches the gift prompt.
                if (stream.data?.rtcToken != null
                    || stream.data?.prsInfo == null
                ) {
                    activity.handleWatchStreamResult(
                        stream.data,
                        MainActivity.agoraUid,
                        MainActivity.uuid.toString(),
                        MainActivity.image.toString(),
                        MainActivity.username.toString()
                    )
                } else {
                    // A missing gift image or label becomes an empty string, while a null
                    // giftCredits renders as the text "null". ObserveStreamWatch carries this
                    // success state so it can run once the prompt succeeds.
                    activity.privateRoomStarted(
                        giftImage = stream.data?.prsInfo?.giftImage ?: "",
                        giftName = stream.data?.prsInfo?.giftLabel ?: "",
                        diamond = stream.data?.prsInfo?.giftCredits.toString(),
                        onSuccess =
                            ObserveStreamWatch(
                                activity,
                                stream
                            )
                    )
                }
                return
            }
            is BaseListUiState.Loading -> {
            }

            is BaseListUiState.Error -> {
                // Any missing link in this chain passes null instead of the error body text.
                activity.handleWatchStreamError(stream.message?.response()?.errorBody()?.source()?.readUtf8())
                return
           }
            is BaseListUiState.Empty -> {
            }
            else -> {}
        }
    }
}
