/*
 * Android resource ids for the microphone rationale dialog's theme and text.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

data class MicDialogParams(
    val dialogTheme: Int,
    val dialogTitle: Int,
    val dialogMsg: Int,
    val dialogPositiveButton: Int,
    val dialogNegativeButton: Int,
)
