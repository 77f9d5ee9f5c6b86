/*
 * Describes a purchasable package whose fields are all nullable and default to null; implementing
 * Serializable lets instances pass through Java serialization.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Packages : Serializable {
    var credits: Int? = null
    var chatMsgCount: Int? = null
    var oldAmount: Double? = null
    var amount: Double? = null
    var duration: Int? = null
    var title: String? = null
    var titleShort: String? = null
    var sku: String? = null
    var paymentMethod: String? = null
    var productId: String? = null
}
