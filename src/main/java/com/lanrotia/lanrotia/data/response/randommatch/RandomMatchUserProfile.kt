/*
 * Holds profile details for a random-match user: year, month and date values, language and
 * country, camera, voice and call flags, level and image.
 */
package com.lanrotia.lanrotia.data.response.randommatch

data class RandomMatchUserProfile(
    val year: Int?,
    val month: Int?,
    val date: Int?,
    val gender: String?,
    val lang: String?,
    val country: String?,
    val countryName: String?,
    val cameraOn: Boolean?,
    val status: String?,
    val busyInCall: Boolean?,
    val connected: Boolean?,
    val userLevel: Int?,
    val voiceOn: Boolean?,
    val image: String?
)
