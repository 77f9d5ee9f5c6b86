/*
 * Groups a list of Data entries with a title, description and status flag.
 */
package com.lanrotia.lanrotia.data.response.task

data class ConnectedTime(
    val data: List<Data>,
    val description: String,
    val status: Boolean,
    val title: String
)
