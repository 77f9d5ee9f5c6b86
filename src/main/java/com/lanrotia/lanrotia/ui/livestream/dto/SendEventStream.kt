package com.lanrotia.lanrotia.ui.livestream.dto

/**
 * Pairs a StreamEvent type with optional flags; each flag defaults to null, so callers set only
 * the ones they need.
 */
data class SendEventStream(
    val type: StreamEvent,
    val isMicOn: Boolean? = null,
    val turnCamera: Boolean? = null,
    val closeStream: Boolean? = null,
    val setNewGoal: Boolean? = null,
    val setPrivateRoom: Boolean? = null,
    val startPrivateStream: Boolean? = null,
)
