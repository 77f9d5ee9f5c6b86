/*
 * Mutable holder for the one product id sent when buying.
 */
package com.lanrotia.lanrotia.data.requests

/**
 * Body of the buy-products call; productId starts null until the caller sets it.
 */
class BuyProductRequest {
    var productId: String? = null
}
