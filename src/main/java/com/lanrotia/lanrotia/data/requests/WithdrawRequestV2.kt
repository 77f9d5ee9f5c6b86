/*
 * Bank payout details, each field null until assigned after construction.
 */
package com.lanrotia.lanrotia.data.requests

class WithdrawRequestV2 {
    var accountHolder: String? =null
    var bankName: String? =null
    var iban: String? =null

}
