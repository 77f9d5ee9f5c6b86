/*
 * Predicate matching packages whose id equals the app's market offer product.
 */
package com.lanrotia.lanrotia.ui.market

import com.lanrotia.lanrotia.App

internal object MarketFragmentOfferFilter : (Package) -> Boolean {
    override fun invoke(it: Package): Boolean {
        return it.id == App.marketOfferProduct
    }
}
