/*
 * Gift with a count, image, label and product code, all non-null.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class Gift(
    val count: Int,
    val image: String,
    val label: String,
    val productCode: String
)
