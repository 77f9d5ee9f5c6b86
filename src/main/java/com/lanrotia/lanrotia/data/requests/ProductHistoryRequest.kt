/*
 * Wraps one optional product id, which stays null until assigned.
 */
package com.lanrotia.lanrotia.data.requests

class ProductHistoryRequest {
    var productId : String? = null
}
