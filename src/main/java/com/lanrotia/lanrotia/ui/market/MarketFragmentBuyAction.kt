/*
 * Purchase callback: on a true result it wraps the product's id in a buy request and passes it to
 * the fragment's view model, while false sends nothing.
 */
package com.lanrotia.lanrotia.ui.market

import com.lanrotia.lanrotia.data.requests.BuyProductRequest
import com.lanrotia.lanrotia.data.response.Product

internal class MarketFragmentBuyAction(
    private val product: Product,
    private val fragment: MarketFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val request = BuyProductRequest().apply {
                productId = product.productId
            }
            fragment.vm.buyProduct(request)
        }
    }

}
