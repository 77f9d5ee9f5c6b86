/*
 * Short product summary pairing an id and name with a whole-number price.
 */
package com.lanrotia.lanrotia.billing.dto

data class ProductInfoResponse(
    val productPrice : Int,
    val productId : String,
    val name : String,
)
