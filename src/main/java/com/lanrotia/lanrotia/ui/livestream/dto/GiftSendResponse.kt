/*
 * Holds one gift-sent event that Gson parses from JSON. Each @SerializedName key maps onto a
 * property, and goalProgressData holds the nested goal progress entries as GoalProgressData.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the payload can leave a property null
 * despite its non-null Kotlin type.
 */
data class GiftSendResponse(
    @SerializedName("eventType") val eventType: String,
    @SerializedName("channelId") val channelId: Int,
    @SerializedName("channelName") val channelName: String,
    @SerializedName("publisherId") val publisherId: Int,

    @SerializedName("msgTimestamp") val msgTimestamp: Long,
    @SerializedName("sourceUserId") val sourceUserId: Int,
    @SerializedName("sourceUserUuid") val sourceUserUuid: String,
    @SerializedName("sourceUserName") val sourceUserName: String,
    @SerializedName("giftProductCode") val giftProductCode: String,
    @SerializedName("giftImage") val giftImage: String,          // Hediyenin resmi
    @SerializedName("giftRiv") val giftRiv: String,
    @SerializedName("giftCount") val giftCount: Int,
    @SerializedName("giftLabel") val giftLabel: String,
    @SerializedName("sourceUserImage") val sourceUserImage: String,  // Gönderen kullanıcı resmi

    @SerializedName("goalProgressData") val goalProgressData: List<GoalProgressData>
)
