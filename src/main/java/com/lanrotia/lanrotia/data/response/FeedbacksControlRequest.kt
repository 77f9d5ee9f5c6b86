/*
 * Request body with one nullable agora_call_id that stays null unless set.
 */
package com.lanrotia.lanrotia.data.response

data class FeedbacksControlRequest(
    var agora_call_id: Int? = null
)
