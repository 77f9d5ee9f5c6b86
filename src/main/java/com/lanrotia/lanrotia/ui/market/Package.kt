package com.lanrotia.lanrotia.ui.market

/**
 * A diamond package from the backend's package list (MainActivity.packages): Play product id,
 * credits, and the price as the backend states it.
 */
data class Package(
    val id: String?,
    val credits: String?,
    val price: String?,
    val currency: String?,
    val amount: Double?
)
