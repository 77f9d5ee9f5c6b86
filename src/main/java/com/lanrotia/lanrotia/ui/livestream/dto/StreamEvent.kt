/*
 * Enumerates seven named stream events with no attached data or behavior.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

enum class StreamEvent{
    IS_MIC,
    TURN_CAMERA,
    CLOSE_STREAM,
    NEW_GOAL,
    SET_PRIVATE_ROOM,
    PRS_STARTED,
    START_PRIVATE_STREAM
}
