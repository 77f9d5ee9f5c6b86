/*
 * Holds a spin result; every field is nullable and defaults to null, and productId accepts any
 * type.
 */
package com.lanrotia.lanrotia.data.response.spin

data class MakeSpin(
    val respin : Boolean? = null,
    val productId: Any? = null,
    val uuid: String? = null,
    val animationUrl: String? = null,
)
