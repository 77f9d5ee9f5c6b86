/*
 * Flattens a StreamResponse's header and body into one StreamDataResponse by copying each field
 * into a local and passing them in order to the constructor.
 */
package com.lanrotia.lanrotia.data.mapper

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse

fun StreamResponse.map(): StreamDataResponse {
    // toString() turns each header field into text, so a null field becomes the string "null"
    // rather than null.
    val message = this.header.message.toString()
    val errorCode = this.header.errorCode.toString()
    val errorTitle = this.header.errorTitle.toString()
    val rtcToken = this.body.rtcToken

    val channelId = this.body.channelId
    val channelName = this.body.channelName
    val agoraUid = this.body.agoraUid
    val heartbeatIntervalInSecs = this.body.heartbeatIntervalInSecs
    val nudityCheckIntervalInSecs = this.body.nudityCheckIntervalInSecs
    val relayedUsers = this.body.relayedUsers
    val multiStream = this.body.multiStream
    val mainPublisherUuid = this.body.mainPublisherUuid
    val prsInfo = this.body.prsInfo
    val privateRoom = this.body.privateRoom
    val premiumRoom = this.body.premiumRoom

    // The arguments are not in the order they were read above, because mainPublisherUuid and
    // nudityCheckIntervalInSecs are moved. The order must match StreamDataResponse's parameter
    // list, and swapping two fields of the same type would still compile.
    return StreamDataResponse(
        message, errorCode, errorTitle, rtcToken, channelId, channelName, agoraUid,
        mainPublisherUuid, heartbeatIntervalInSecs, relayedUsers, multiStream,
        nudityCheckIntervalInSecs, prsInfo, privateRoom, premiumRoom
    )
}
