/*
 * Immutable value for one user's profile: birth date as three integers, language and country, plus
 * call, presence and streaming flags.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

/**
 * Equality, hashing and copy() use all twenty-one fields.
 */
data class Profile(
    val id: String,
    val year: Int,
    val month: Int,
    val date: Int,
    val gender: String,
    val description: String,
    val image: String,
    val lang: String,
    val country: String,
    val countryName: String,
    val callType: Int,
    val cameraOn: Boolean,
    val onlineStatus: String,
    val busyInCall: Boolean,
    val busyInCallSince: Long,
    val connected: Boolean,
    val randomCall: Boolean,
    val userBadgeLevel: String,
    val stream: Boolean,
    val privateStream: Boolean,
    val premiumStream: Boolean,
)
