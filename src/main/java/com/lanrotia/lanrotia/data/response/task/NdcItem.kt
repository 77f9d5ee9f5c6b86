/*
 * Holds a total count, earn value, status flag, title and description for one item.
 */
package com.lanrotia.lanrotia.data.response.task

data class NdcItem(
    val description: String,
    val earn: Int,
    val status: Boolean,
    val title: String,
    val total: Int
)
