/*
 * Three cross-axis alignment choices: Start, Center and End.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

enum class FlowCrossAxisAlignment {
    Start,
    Center,
    End
}
