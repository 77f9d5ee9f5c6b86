/*
 * Holds one user's profile as an immutable value with generated equality and copy, with the date
 * split across three integers.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class Profile(
	val id: String,
	val year: Int,
	val month: Int,
	val date: Int,
	val gender: String,
	val description: String,
	val image: String,
	val connectedToVoip: Boolean,
	val onlineStatus: String,
	val appUser: Boolean,
	val webUser: Boolean,
	val busyInCall: Boolean,
	val callType: Int,
	val lang: String,
	val country: String,
	val countryName: String,
	val cameraOn: Boolean
)
