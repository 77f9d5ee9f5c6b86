/*
 * Holds a user's credit balance, virtual-credit balance and per-source earned-credit counts, and
 * turns the two balances into dotted display strings. Both formatters read their field, convert it
 * to text and insert at most one dot, placed only by the digit count. Instances are Serializable,
 * so Java serialization can carry them.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Account : Serializable {

    /**
     * Every field starts null and stays null until it is assigned, so readers must handle the
     * value being absent.
     */
    var credits: Int? = null
    var virtualCredits: Int? = null
    var canMakeFreeRandomCall: Boolean? = null

    var earnedCredits: Int? = null
    var minCreditsForCashout: Int? = null

    var earnedCreditsCall: Int? = null
    var earnedCreditsVideoCall: Int? = null
    var earnedCreditsChat: Int? = null
    var earnedCreditsGift: Int? = null
    var earnedCreditsStreamGift: Int? = null
    var earnedCreditsMultimedia: Int? = null
    var earnedCreditsRandomVideoCall: Int? = null
    var earnedCreditsBonusCredit: Int? = null
    var earnedCreditsIncentive: Int? = null

    // Inserts a dot as a thousands separator depending on the number of digits
    fun getCredit(): String {
        var credit = credits.toString()
        // The branches are checked longest first: six or more characters split after the third
        // (123456 -> "123.456"), five after the second (12345 -> "12.345"), exactly four after the
        // first (1234 -> "1.234"), and three or fewer stay unchanged.
        if (credit.length > 5) {
            credit = credit.substring(0, 3) + "." + credit.substring(3)
        } else if (credit.length > 4) {
            credit = credit.substring(0, 2) + "." + credit.substring(2)
        } else if (credit.length > 3 && credit.length < 5) {
            credit = credit.substring(0, 1) + "." + credit.substring(1)
        }
        credit.replace("..", ".")
        return credit
    }

    fun getVirtualDiamond(): String {
        // This uses the same digit-count rule as getCredit, applied to virtualCredits; for
        // example, 54321 becomes "54.321".
        var diamond = virtualCredits.toString()
        if (diamond.length > 5) {
            diamond = diamond.substring(0, 3) + "." + diamond.substring(3)
        } else if (diamond.length > 4) {
            diamond = diamond.substring(0, 2) + "." + diamond.substring(2)
        } else if (diamond.length > 3 && diamond.length < 5) {
            diamond = diamond.substring(0, 1) + "." + diamond.substring(1)
        }
        diamond.replace("..", ".")
        return diamond
    }
}
