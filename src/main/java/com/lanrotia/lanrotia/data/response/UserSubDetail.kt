/*
 * Immutable snapshot of one subscription: its product, start and end values, allowance and use
 * counts for premium, private and message, plus credit balances.
 */
package com.lanrotia.lanrotia.data.response

data class UserSubDetail(
    val productId : String,
    val startAt : Long,
    val endAt : Long,
    val premiumCount : Int,
    val privateCount : Int,
    val messageCount : Int,
    val credits : Int,
    val premiumUseCount : Int,
    val privateUseCount : Int,
    val messageUseCount : Int,
    val subscriptionType : String,
    val subscriptionDuration : Int,
    val purcRemainCredits : Int,
    val subsRemainCredits : Int
)
