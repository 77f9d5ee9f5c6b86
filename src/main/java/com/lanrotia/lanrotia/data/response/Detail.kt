/*
 * Holds one product's details parsed from JSON by Gson, with each field bound to its snake_case
 * key through SerializedName.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these empty or zero values.
 */
data class Detail (
    @SerializedName("features")
    val features: List<String> = emptyList(),
    @SerializedName("badge")
    val badge: String = "",
    @SerializedName("renewal_info")
    val renewal_info: String = "",
    @SerializedName("sku_apple")
    val sku_apple: String = "",
    @SerializedName("market_title")
    val market_title: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("discount_rate")
    val discount_rate: Int = 0,
    @SerializedName("sku_google")
    val sku_google: String = "",
    @SerializedName("discount_text")
    val discount_text: String = ""
)
