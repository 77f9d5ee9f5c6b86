/*
 * Holds one comment entry with its date, name, integer rating, comment text and title.
 */
package com.lanrotia.lanrotia.data.response

data class Comment(
    val date: String,
    val name: String,
    val rating: Int,
    val comment: String,
    val title: String
)
