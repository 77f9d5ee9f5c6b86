/*
 * Wraps the integer error code passed with an error event.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

data class OnErrorResponse(
    val err: Int
) {
}
