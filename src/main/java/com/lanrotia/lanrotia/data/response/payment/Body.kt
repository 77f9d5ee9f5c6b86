/*
 * Holds the payment response body: credit balance, earned credits split by source, badge levels, a
 * call-start flag and transactions, as an immutable data class.
 */
package com.lanrotia.lanrotia.data.response.payment

/**
 * Fields typed Any have no fixed shape, so check their type before use.
 */
data class Body(
    val canMakeFreeRandomCall: Any,
    val credits: Int,
    val creditsInEuro: Any,
    val creditsInLira: CreditsInLira,
    val creditsInSeconds: Int,
    val earnedCredits: Int,
    val earnedCreditsCall: Int,
    val earnedCreditsChat: Int,
    val earnedCreditsGift: Int,
    val earnedCreditsInEuro: Any,
    val earnedCreditsInLira: Any,
    val earnedCreditsMultimedia: Int,
    val earnedCreditsRandomVideoCall: Int,
    val earnedCreditsVideoCall: Int,
    val minCreditsForCashout: Any,
    val newBadgeLevel: String,
    val oldBadgeLevel: String,
    val startCallOk: Boolean,
    val totalAmountOfTransactions: Any,
    val transactions: List<Any>
)
