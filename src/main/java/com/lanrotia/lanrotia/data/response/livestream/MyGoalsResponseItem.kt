/*
 * Goal entry with a stream title, gift details, target, current value and achieved flag.
 */
package com.lanrotia.lanrotia.data.response.livestream

/**
 * Every field is nullable and defaults to null, so missing fields stay null and a null achieved is
 * distinct from false.
 */
data class MyGoalsResponseItem(
    val streamTitle: String? = null,
    val currentValue: Int? = null,
    val giftProductCode: String? = null,
    val giftProductId: Int? = null,
    val goalTarget: Int? = null,
    val goalType: Int? = null,
    val goalDescription: String? = null,
    val giftLabel: String? = null,
    val achieved: Boolean? = null,
    val giftImage: String? = null
)
