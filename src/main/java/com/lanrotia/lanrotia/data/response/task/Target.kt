/*
 * Pairs an earn count with a target count, both plain integers.
 */
package com.lanrotia.lanrotia.data.response.task

data class Target(
    val earn: Int,
    val target: Int
)
