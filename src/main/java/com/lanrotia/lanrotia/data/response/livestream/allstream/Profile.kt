/*
 * Immutable profile record with country, language and image fields, a date stored as separate
 * date, month and year integers, and an imageUuid typed Any.
 */
package com.lanrotia.lanrotia.data.response.livestream.allstream

data class Profile(
    val country: String,
    val countryName: String,
    val date: Int,
    val description: String,
    val gender: String,
    val image: String,
    val imageUuid: Any,
    val lang: String,
    val month: Int,
    val year: Int
)
