/*
 * Four main-axis alignment choices: Start, Center, End and SpaceBetween.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

enum class FlowMainAxisAlignment {
    Start,
    Center,
    End,
    SpaceBetween
}
