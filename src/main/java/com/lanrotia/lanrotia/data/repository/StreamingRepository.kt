/*
 * Declares the live-stream and voice-room operations, each a suspending call returning a Flow of
 * NetworkResponse around one typed server result, so callers collect the flow and branch on
 * Success, Error or Loading. Video streams and voice rooms have parallel sets of calls for
 * starting, heartbeats, ending, gifts, goals, viewers and publishers. Stream ids are Strings in
 * most list queries but nullable Ints in getStreamInfo, getVoiceStreamGoals, listenVoiceStream and
 * watchStream, so callers convert between the two.
 */
package com.lanrotia.lanrotia.data.repository

import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.requests.livestream.VoiceRoomGoalsRequest
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.livestream.AddGoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomGoalResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.data.response.livestream.allstream.GetAllStreamResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.goals.GoalsVoiceRoomResponse
import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import com.lanrotia.lanrotia.data.response.livestream.relay.RelayResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import com.lanrotia.lanrotia.data.response.livestream.streamreport.StreamReport
import com.lanrotia.lanrotia.data.response.livestream.userlist.MuteUserResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.StreamUserResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendeeResponse

import kotlinx.coroutines.flow.Flow

interface StreamingRepository {

    //bohho club for stream
    suspend fun getAllStream(): Flow<NetworkResponse<GetAllStreamResponse>>
    /**
     * Takes a StreamGoalsRequest despite the parameter name. It returns StreamDataResponse, the
     * flat shape that StreamResponse.map() builds from a StreamResponse.
     */
    suspend fun startStream(giftProductId: StreamGoalsRequest): Flow<NetworkResponse<StreamDataResponse>>
    /**
     * channelId is nullable, so the contract does not stop a call made before a channel is known.
     */
    suspend fun getStreamInfo(channelId: Int?): Flow<NetworkResponse<StreamingInfoResponse>>
    suspend fun premiumGifts(): Flow<NetworkResponse<StreamGiftResponse>>
    /**
     * getStreamViewers and getPrsSubscribers share one signature and result type, so only the
     * method chosen tells the two lists apart.
     */
    suspend fun getStreamViewers(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>>

    suspend fun getPrsSubscribers(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>>

    suspend fun getStreamGiftsNormal(): Flow<NetworkResponse<StreamGiftResponse>>
    suspend fun getStreamGiftsPrivateRoom(): Flow<NetworkResponse<StreamGiftResponse>>
    suspend fun getStreamGoals(): Flow<NetworkResponse<GoalsResponse>>
    /**
     * No stream id is passed, so the caller does not say which stream this heartbeat belongs to.
     */
    suspend fun hearthBeat(): Flow<NetworkResponse<HearthBeatResponse>>
    suspend fun endStream(): Flow<NetworkResponse<EndOfStream>>
    /**
     * Returns the raw StreamResponse rather than the mapped StreamDataResponse that startStream
     * yields.
     */
    suspend fun addPublisher(uuid: String): Flow<NetworkResponse<StreamResponse>>
    suspend fun addGoals(goalRequest: GoalRequest): Flow<NetworkResponse<AddGoalsResponse>>
    /**
     * Takes a SetPrivateRoomRequest despite the parameter name. startPrivateRoom below returns the
     * same StartPrivateRoomResponse type but takes no input.
     */
    suspend fun setPrivateRoom(
        goalRequest: SetPrivateRoomRequest
    ): Flow<NetworkResponse<StartPrivateRoomResponse>>

    suspend fun startPrivateRoom(): Flow<NetworkResponse<StartPrivateRoomResponse>>
    /**
     * Unlike getStreamGiftsNormal and getStreamGiftsPrivateRoom, this gift list is tied to one
     * stream and publisher.
     */
    suspend fun getStreamGifts(
        streamId: String,
        publisherId: String,
    ): Flow<NetworkResponse<StreamGiftResponse>>

    suspend fun myGoals(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamGoalsResponse>>

    suspend fun privateRoomGoal(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<PrivateRoomGoalResponse>>

    suspend fun getStreamGifters(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<SeeGiftResponse>>

    /**
     * Uses the same request and result types as randomMatchHeartbeat in AllRepository2Contract.
     */
    suspend fun callHearthBeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): Flow<NetworkResponse<CallResponse>>
    suspend fun hearthBeatVoiceRoom(): Flow<NetworkResponse<HearthBeatResponse>>
    suspend fun endVoiceRoom(): Flow<NetworkResponse<EndOfStream>>
    suspend fun startVoiceRoom(voiceRoomRequest: VoiceRoomGoalsRequest): Flow<NetworkResponse<StreamResponse>>
    suspend fun
            beVoicePublisher():Flow<NetworkResponse<BePublisher>>
    suspend fun
            getVoiceRoomGift(streamId: String):Flow<NetworkResponse<StreamGiftResponse>>
    /**
     * The voice-room lists take only the stream id, with no publisher id as the video-stream lists
     * have.
     */
    suspend fun getVoiceRoomPublishers(streamId: String):Flow<NetworkResponse<StreamUserResponse>>
    suspend fun getVoiceRoomViewers(streamId: String):Flow<NetworkResponse<StreamUserResponse>>
    suspend fun getVoiceRoomGifters(streamId: String):Flow<NetworkResponse<SeeGiftResponse>>
    suspend fun getVoiceRoomGifts():Flow<NetworkResponse<StreamGiftResponse>>
    suspend fun getVoiceStreamGoals(streamId: Int?): Flow<NetworkResponse<GoalsVoiceRoomResponse>>
    suspend fun addVoicePublisher(uuid: String): Flow<NetworkResponse<StreamResponse>>
    suspend fun listenVoiceStream(streamId: Int?):Flow<NetworkResponse<StreamResponse>>
    /**
     * All three arguments may be null, including the gift request. The result has the same
     * StreamDataResponse type as startStream and sendPrvStreamGift.
     */
    suspend fun watchStream(streamId: Int?, agoraUid:Int?, giftProductId: SendStreamPrvGiftRequest?):Flow<NetworkResponse<StreamDataResponse>>
    suspend fun bePublisher():Flow<NetworkResponse<BePublisher>>
    suspend fun getVoiceRoomAttendee(streamId: String):Flow<NetworkResponse<VoiceRoomAttendeeResponse>>
    /**
     * Needs both the stream id and the attendee uuid, while kickUser and kickVoiceRoomUser take
     * only a uuid.
     */
    suspend fun muteVoiceRoomAttendee(streamId:String, uuid:String):Flow<NetworkResponse<MuteUserResponse>>
    suspend fun getOpenStreamGift():Flow<NetworkResponse<StreamGiftResponse>>
    /**
     * sendVoiceRoomGifts takes the same SendStreamGiftRequest and returns the same result type, so
     * one request builder can serve both.
     */
    suspend fun sendStreamGifts(request: SendStreamGiftRequest):Flow<NetworkResponse<SendStreamGiftResponse>>
    suspend fun sendPrvStreamGift(channelId:String, publisherId:String, prvGift:SendStreamPrvGiftRequest):Flow<NetworkResponse<StreamDataResponse>>
    suspend fun kickUser(uuid:String): Flow<NetworkResponse<KickUserResponse>>
    suspend fun kickVoiceRoomUser(uuid:String): Flow<NetworkResponse<KickUserResponse>>
    /**
     * Has the same signature as startStream, so the two differ only in which call the caller
     * picks.
     */
    suspend fun startPremiumStream(giftProductId: StreamGoalsRequest): Flow<NetworkResponse<StreamDataResponse>>

    suspend fun sendVoiceRoomGifts(request: SendStreamGiftRequest):Flow<NetworkResponse<SendStreamGiftResponse>>
    /**
     * The four report queries take no arguments and share the StreamReport type, so the result
     * alone does not say which report it came from.
     */
    suspend fun getStreamReportCount():Flow<NetworkResponse<StreamReport>>
    suspend fun getStreamReportFollow():Flow<NetworkResponse<StreamReport>>
    suspend fun getStreamReportDuration():Flow<NetworkResponse<StreamReport>>
    suspend fun getStreamReportGift():Flow<NetworkResponse<StreamReport>>
    /**
     * Both relay calls take a status Int whose allowed values are not defined in this contract.
     */
    suspend fun startRelay(status: Int):Flow<NetworkResponse<RelayResponse>>
    suspend fun stopRelay(status: Int):Flow<NetworkResponse<RelayResponse>>
}
