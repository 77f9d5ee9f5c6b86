/*
 * Holds a publisher's profile fields, with year, month and date kept as separate integers.
 */
package com.lanrotia.lanrotia.ui.voiceroom.dto

data class PublisherProfile(
    val year: Int,
    val month: Int,
    val date: Int,
    val gender: String,
    val description: String,
    val image: String,
    val lang: String,
    val country: String,
    val countryName: String
)
