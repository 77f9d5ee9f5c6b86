package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

/**
 * Hiçbir şey yapmayan [String] callback'i.
 */
internal object NoOpStringAction : (String) -> Unit {
    /**
     * Ignores its argument; used where a String callback is required.
     */
    override fun invoke(it: String) { /* no-op */ }
}
