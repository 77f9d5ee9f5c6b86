/*
 * Describes a stream goal; only giftProductId is var and can be reassigned.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class StreamGoal(
    val goalType: Int? = null,
    val goalTarget: Int? = null,
    var giftProductId: Int? = null,
    val goalDescription: String? = null
)
