/*
 * Mutable holder of channel, user, token and interval values; every field is nullable and starts
 * as null.
 */
package com.lanrotia.lanrotia.data.response

class CacheStreamData {
    var channelId: String? = null
    var channelName: String? = null
    var userId: String? = null
    var userUuid: String? = null
    var rtcToken: String? = null
    var agoraUid: String? = null
    var heartbeatIntervalInSecs: Int? = null
    var nudityCheckIntervalInSecs: Int? = null
    var subscribeCount: Int? = null
    /**
     * type is a nullable Boolean, so it has three states: null, true or false.
     */
    var type: Boolean? = null
    var image: String? = null
    var username: String? = null
}
