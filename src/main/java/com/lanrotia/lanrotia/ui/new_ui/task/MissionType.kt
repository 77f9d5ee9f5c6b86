/*
 * Pairs each of five mission kinds with a hyphenated string key, held in type.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

enum class MissionType(val type: String) {
    COLLECTED_BEANS("collected-beans"),
    CONNECTED_TIME("connected-time"),
    MOMENTS_MESSAGE_COUNT("moments-message-count"),
    CALL_COUNT("call-count"),
    NDC("ndc")
}
