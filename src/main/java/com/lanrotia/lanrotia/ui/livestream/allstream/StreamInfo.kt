/*
 * Holds mutable state for one stream or purchase. Each update method copies fields from a
 * different response type and sets isStream to true, updatePriceInfo adds billing price data, and
 * reset clears the identity fields. The fields are shared var state, so values from an earlier
 * update stay until a later update or reset overwrites them.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.bohoclub.User
import com.lanrotia.lanrotia.data.response.livestream.allstream.AllStreamInfo

data class StreamInfo(
    var agoraUid: Int? = null,
    var uuid: String? = null,
    var image: String? = null,
    var username : String? = null,
    var subscribeCount: Int? = null,
    var priceCurrencyCode: String? = null,
    var priceAmount: Double? = null,
    var campaignId: Int? = null,
    var quantity: String? = null,
    var purchaseSource: String? = null,
    var giftTarget: Int? = null,
    var channelId: Int? = null,
    var channelName: String? = null,
    var streamPage: Boolean = false,
    var info : Info? = null,
    var isStream : Boolean? = false
) {
    /**
     * stream is an alias for isStream. Its setter is renamed because its default JVM name,
     * setStream, clashes with the setter generated for isStream.
     */
    @set:JvmName("setStreamFlag")
    var stream: Boolean? get() = isStream; set(value) { isStream = value }

    fun updateFromStream(stream: AllStreamInfo) {
        agoraUid = stream.agoraUid
        image = stream.profile.image
        username = stream.userName
        subscribeCount = stream.subscriberCount
        uuid = stream.uuid
        isStream = true
    }

    /**
     * The safe calls mean a null streamInfo leaves agoraUid and channelId null. uuid and
     * subscribeCount are not touched, so they keep any earlier values.
     */
    fun updateDiscoveryStream(stream: Info) {
        agoraUid = stream.streamInfo?.agoraUid
        image = stream.profile?.image
        username = stream.userName
        channelId = stream.streamInfo?.channelId
        info = stream
        isStream = true
    }


    fun updateBohoClubStream(stream: User) {
        channelName = stream.channelName
        channelId = stream.channelId

        agoraUid = stream.agoraUid
        image = stream.profile.image
        username = stream.userName
        uuid = stream.uuid
        username = stream.userName
        isStream = true
    }


    fun updatePriceInfo(product: ProductDetails) {
        priceCurrencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode
        // Converts micros to units, so 1990000 becomes 1.99. If there is no one-time offer, the
        // amount becomes 0.0 and the currency stays null.
        priceAmount = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
    }

    /**
     * Only identity and flag fields are cleared. Channel, info, price, campaign and gift fields
     * keep their values.
     */
    fun reset() {
        agoraUid = null
        image = null
        username = null
        uuid = null
        subscribeCount = null
        streamPage = false
        isStream = false
    }
}
