/*
 * For each emitted value of 2 or less, requests stream gifts for the current channel and user,
 * then reads the view model's gift state and, on success, passes its body to setNewGoal on the UI
 * thread.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.dialogextensions.setNewGoal
import kotlinx.coroutines.flow.FlowCollector

internal class StreamGiftCollector(val activity: LiveStreamActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 2) { return }
        activity.viewModel.getStreamGifts(
            LiveStreamActivity.streamInfo?.channelId.toString(),
            LiveStreamActivity.streamInfo?.userId,
        )
        // This reads whatever state is held at this moment, which may still predate the request
        // just made.
        when (val state = activity.viewModel.streamGift.value) {
            is BaseListUiState.Success -> {
                activity.runOnUiThread {
                    activity.setNewGoal(
                        state.data?.body,
                        activity.adapterGoals,
                        0,
                    ) { goal ->
                        activity.viewModel.addGoals(goal)
                    }
                }
            }

            else -> { }
        }
    }
}
