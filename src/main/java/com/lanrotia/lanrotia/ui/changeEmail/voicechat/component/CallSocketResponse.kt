/*
 * Models call socket outcomes as a closed set; four events carry a Content payload, while Loading
 * carries nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

sealed class CallSocketResponse<out T> {
     data class CancelCallRequest(val data: Content):CallSocketResponse<Content>()
    /**
     * Because T is declared out, Nothing lets this one singleton serve as any CallSocketResponse
     * type.
     */
    object Loading:CallSocketResponse<Nothing>()
    data class GiftReceived(val data: Content):CallSocketResponse<Content>()
    data class GiftSend(val data: Content):CallSocketResponse<Content>()
    data class Rejected(val data: Content):CallSocketResponse<Content>()
}
