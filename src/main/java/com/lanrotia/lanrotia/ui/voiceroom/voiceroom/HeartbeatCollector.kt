/*
 * Collects heartbeat states and, only on a critical failure, tears down the fragment's view and
 * navigates back; other states are ignored.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import kotlinx.coroutines.flow.FlowCollector

/**
 * Heartbeat kritik hata algılandığında view'ı kapatır ve geri döner.
 */
internal class HeartbeatCollector(
    private val fragment: VoiceRoomFragment,
) : FlowCollector<HeartbeatState> {
    override suspend fun emit(value: HeartbeatState) {
        if (value is HeartbeatState.CriticalFailure) {
            // Follows the same teardown-then-back order as BackPressAction.
            fragment.destroyTheViewRequest()
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
