/*
 * Ignores its string argument, asks the fragment to tear down its view, then triggers the
 * activity's back navigation.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

/**
 * View'ı yok ettirip geri gitmeyi tetikler.
 */
internal class BackPressAction(
    private val fragment: VoiceRoomFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.destroyTheViewRequest()
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
