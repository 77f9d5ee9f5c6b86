/*
 * Two states telling whether a stream relay has started or not.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

enum class StreamRelayType {
    NOT_RELAY,
    START_RELAY
}
