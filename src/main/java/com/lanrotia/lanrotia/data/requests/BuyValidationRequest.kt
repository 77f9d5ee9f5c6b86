/*
 * Mutable holder for the details of one purchase, filled in field by field. Every field is
 * nullable and starts as null, except purchaseState, which starts at 0.
 */
package com.lanrotia.lanrotia.data.requests

class BuyValidationRequest {
    var productId: String? = null
    var purchaseToken: String? = null
    var orderId: String? = null
    var purchaseState: Int? = 0
    var amount: Double? = null
    var spinUuid: String? = null
    var campaignId: Int? = null
    var purchaseSource: String? = null
    var currency: String? = null
    var packageName: String? = null
    var purchaseTime: Long? = null
}
