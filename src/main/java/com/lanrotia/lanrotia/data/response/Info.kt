/*
 * Holds one user's record as mutable, mostly nullable fields with defaults, plus a display name
 * derived from userName that caps it at 13 characters.
 */
package com.lanrotia.lanrotia.data.response

data class Info(
    var fade: Boolean? = false,
    var lastDepositTime: Long? = null,
    var channelId: Int? = 0,
    var agoraUid: Int? = 0,
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var userName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var profile: Profile? = null,
    var videoStreaming: Boolean? = null,
    var account: Account? = null,

    var streamStatistics: StreamStatistics? = null,
    var chatAccount: ChatAccount? = null,
    var loginToken: LoginToken? = null,
    var images: ArrayList<Images>? = null,
    var isBlocked: Boolean = false,
    var unSeenMsgCount: Int = 0,
    var isAssistant: Boolean = false,
    var identifier: Int? = null,
    var countryCode: String? = null,
    var lastMessage: LastMessage? = null,
    var freeCallUser: Boolean? = null,
    val streamInfo: StreamInfo? = null,
    val voiceRoomInfo: VoiceRoomInfo? = null,
    var fav: Boolean? = null,
    var blockedByUser: Boolean? = null,
    var receivedCallInfo: ReceivedCallInfo? = null,

    var subscriptionSegment: Int? = null,
    var hasSubscription: Boolean? = null,
    var public_call: PublicCall? = null
) {
    /**
     * Without this JvmName the property's JVM getter would be named getUserNameWithDots and clash
     * with the function below; the value is recomputed on every read and is not part of equals,
     * hashCode or copy.
     */
    @get:JvmName("userNameWithDots")
    val userNameWithDots: String? get() = getUserNameWithDots()

    // Cuts user names longer than 13 characters and appends "..."
    fun getUserNameWithDots(): String? {
        // Copying the var into a local lets the null check smart-cast it.
        val userName = this.userName
        // A 16-character name "abcdefghijklmnop" becomes "abcdefghijklm..."; exactly 13 characters
        // or null pass through unchanged.
        return if (userName != null && userName.length > 13) userName.substring(0, 13) + "..." else this.userName
    }
}
