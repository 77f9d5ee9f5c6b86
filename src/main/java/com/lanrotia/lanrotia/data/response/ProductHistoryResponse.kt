/*
 * Wraps a header and a body holding a product's last purchase time and total purchase count.
 */
package com.lanrotia.lanrotia.data.response

class ProductHistoryResponse {

    var header:Header?=null
    var body:ProductHistoryBody?=null

    inner class ProductHistoryBody{
        var productId:String?=null
        var lastPurchase:Long?=null
        var totalPurchaseCount:Int?=null
    }

}
