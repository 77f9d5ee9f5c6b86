package com.lanrotia.lanrotia.data.response.event

/**
 * One activity entry. Property names match the JSON keys, snake_case included.
 */
data class Body(
    val title: String,
    val content: String,
    val user_name: String,
    val user_avatar_url: String
)
