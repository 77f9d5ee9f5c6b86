/*
 * Three nullable integers; only giftProductId is var, so it can be set after construction.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class VoiceStreamGoal(
    val goalType: Int? = null,
    val goalTarget: Int? = null,
    var giftProductId: Int? = null

)
