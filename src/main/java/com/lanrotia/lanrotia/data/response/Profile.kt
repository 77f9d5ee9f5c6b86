/*
 * Describes a user profile for Gson mapping, with each property tied to a JSON key of the same
 * name by @SerializedName, so renaming a Kotlin property keeps the mapping intact. It covers birth
 * year, month and date, country, language, gender, image and zoom, presence and call flags, stream
 * flags and a nested badge history.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Each value
 * starts as null except androidZoomLevel, which starts at 1.0. Being a data class, equality and
 * copy span all properties.
 */
data class Profile(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("month")
    var month: Int? = null,

    @SerializedName("date")
    var date: Int? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("androidZoomLevel")
    var androidZoomLevel: Double? = 1.0,

    @SerializedName("imageUuid")
    var imageUuid: String? = null,

    @SerializedName("connected")
    var connected: Boolean? = null,

    @SerializedName("onlineStatus")
    var onlineStatus: String? = null,

    @SerializedName("busyInCall")
    var busyInCall: Boolean? = null,

    @SerializedName("callType")
    var callType: Int? = null,

    @SerializedName("langCode")
    var langCode: String? = null,

    @SerializedName("countryCode")
    var countryCode: String? = null,

    @SerializedName("cameraOn")
    var cameraOn: Boolean? = null,

    @SerializedName("voiceOn")
    var voiceOn: Boolean? = null,

    @SerializedName("userBadgeLevel")
    var userBadgeLevel: String? = null,

    @SerializedName("userBadgeHistory")
    var userBadgeHistory: UserBadgeHistory? = null,

    @SerializedName("stream")
    var stream: Boolean? = null,

    @SerializedName("privateStream")
    var privateStream: Boolean? = null,

    @SerializedName("premiumStream")
    var premiumStream: Boolean? = null
)
