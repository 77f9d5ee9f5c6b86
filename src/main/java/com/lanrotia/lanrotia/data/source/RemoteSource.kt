/*
 * Declares the suspend operations the data layer calls for live streams, voice rooms, gifts,
 * goals, call and random-match heartbeats, face checks, user reports, daily missions, paywall
 * views, product lists and purchase validation. Every method is a suspend function, so it must be
 * called from a coroutine or another suspend function. Every result comes wrapped in
 * NetworkResponse around a typed response model, so callers unwrap each outcome the same way. Many
 * stream features come in pairs, one for video streams and one for voice rooms, that share a
 * return type. The interface fixes only parameter and result types and enforces no order between
 * calls.
 */
package com.lanrotia.lanrotia.data.source

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import com.lanrotia.lanrotia.data.requests.TriggerFreeMessageRequest
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.requests.livestream.VoiceRoomGoalsRequest
import com.lanrotia.lanrotia.data.response.FreeMessageResponse
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.PaywallViewResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.ShowFaceResponse
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.livestream.AddGoalsResponse
import com.lanrotia.lanrotia.data.response.livestream.BePublisher
import com.lanrotia.lanrotia.data.response.livestream.EndOfStream
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.data.response.livestream.PrivateRoomGoalResponse
import com.lanrotia.lanrotia.data.response.livestream.SeeGiftResponse
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StartPrivateRoomResponse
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
import com.lanrotia.lanrotia.data.response.onetoonetype.OneToOneScreenType
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse

/**
 * Implementations decide how each call is carried out; callers depend only on these signatures and
 * the NetworkResponse wrapper.
 */
interface RemoteSource {

    suspend fun bePublisher(): NetworkResponse<BePublisher>
    suspend fun beVoicePublisher(): NetworkResponse<BePublisher>
    /**
     * startStream and startPremiumStream take the same StreamGoalsRequest and return the same
     * StreamResponse, so the method chosen is the only thing that tells them apart; voice rooms
     * use their own VoiceRoomGoalsRequest instead.
     */
    suspend fun startStream(startStreamRequest: StreamGoalsRequest): NetworkResponse<StreamResponse>
    suspend fun startPremiumStream(startStreamRequest: StreamGoalsRequest): NetworkResponse<StreamResponse>
    suspend fun startVoiceRoom(startStreamRequest: VoiceRoomGoalsRequest): NetworkResponse<StreamResponse>
    /**
     * All three parameters are nullable, so a caller may pass null for any of them. giftProductId
     * has the same type as the prvGift argument of sendPrvStreamGift.
     */
    suspend fun watchStream(streamId: Int?, agoraUid: Int?, giftProductId: SendStreamPrvGiftRequest?): NetworkResponse<StreamResponse>
    suspend fun listenVoiceStream(streamId: Int?): NetworkResponse<StreamResponse>
    /**
     * channelId is a nullable Int here, while sendPrvStreamGift takes its channelId as a String,
     * so callers holding one form must convert to the other.
     */
    suspend fun getStreamInfo(channelId: Int?): NetworkResponse<StreamingInfoResponse>

    /**
     * The video and voice variants take the same uuid String and return StreamResponse, like the
     * start and watch calls.
     */
    suspend fun addPublisher(uuid: String): NetworkResponse<StreamResponse>
    suspend fun addVoicePublisher(uuid: String): NetworkResponse<StreamResponse>

    /**
     * Stream identifiers are Strings in the streamId and publisherId pairs used by the goal, gift,
     * viewer and gifter lookups, but nullable Ints in watchStream, listenVoiceStream and
     * getVoiceStreamGoals.
     */
    suspend fun myGoals(streamId: String, publisherId: String): NetworkResponse<StreamGoalsResponse>
    suspend fun addGoals(goalRequest: GoalRequest): NetworkResponse<AddGoalsResponse>

    /**
     * Both heartbeats take no arguments, so nothing in the call itself names the stream or room
     * they refer to. The call heartbeats further down each take a request body.
     */
    suspend fun hearthBeat(): NetworkResponse<HearthBeatResponse>
    suspend fun hearthBeatVoiceRoom(): NetworkResponse<HearthBeatResponse>
    suspend fun getStreamGifts(streamId: String, publisherId: String): NetworkResponse<StreamGiftResponse>
    suspend fun getPrsSubscribers(streamId: String, publisherId: String): NetworkResponse<StreamUserResponse>
    suspend fun getStreamViewers(streamId: String, publisherId: String): NetworkResponse<StreamUserResponse>
    /**
     * The voice room lookups take only streamId, while their video counterparts also need
     * publisherId.
     */
    suspend fun getVoiceRoomViewers(streamId: String): NetworkResponse<StreamUserResponse>
    suspend fun getVoiceRoomPublishers(streamId: String): NetworkResponse<StreamUserResponse>
    suspend fun getStreamGifters(streamId: String, publisherId: String): NetworkResponse<SeeGiftResponse>
    suspend fun getVoiceRoomGifters(streamId: String): NetworkResponse<SeeGiftResponse>
    suspend fun sendStreamGifts(request: SendStreamGiftRequest): NetworkResponse<SendStreamGiftResponse>
    suspend fun sendVoiceRoomGifts(request: SendStreamGiftRequest): NetworkResponse<SendStreamGiftResponse>
    suspend fun getStreamReportGift(): NetworkResponse<StreamReport>
    suspend fun getStreamReportFollow(): NetworkResponse<StreamReport>
    suspend fun getStreamReportCount(): NetworkResponse<StreamReport>
    suspend fun getStreamReportDuration(): NetworkResponse<StreamReport>
    /**
     * endpointType is a plain Int with no range declared here, so callers and implementations must
     * agree on which values are valid.
     */
    suspend fun getUserList(endpointType: Int): NetworkResponse<SearchResponse>
    suspend fun getStreamGoals(): NetworkResponse<GoalsResponse>
    suspend fun getVoiceRoomAttendee(streamId: String): NetworkResponse<VoiceRoomAttendeeResponse>
    suspend fun getVoiceRoomGift(streamId: String): NetworkResponse<StreamGiftResponse>

    suspend fun getVoiceStreamGoals(streamId: Int?): NetworkResponse<GoalsVoiceRoomResponse>
    suspend fun getOpenStreamGift(): NetworkResponse<StreamGiftResponse>
    suspend fun getStreamGiftsNormal(): NetworkResponse<StreamGiftResponse>
    /**
     * This is the only call with both a String channelId and a String publisherId plus a gift
     * body, and it returns StreamResponse rather than a gift response.
     */
    suspend fun sendPrvStreamGift(channelId: String, publisherId: String, prvGift: SendStreamPrvGiftRequest): NetworkResponse<StreamResponse>
    suspend fun getStreamGiftsPrivateRoom(): NetworkResponse<StreamGiftResponse>
    suspend fun premiumGifts(): NetworkResponse<StreamGiftResponse>
    suspend fun getVoiceRoomGifts(): NetworkResponse<StreamGiftResponse>

    suspend fun getAllStream(): NetworkResponse<GetAllStreamResponse>

    /**
     * Neither end call takes an id, so which stream or room ends is not carried in its arguments.
     */
    suspend fun endStream(): NetworkResponse<EndOfStream>
    suspend fun endVoiceRoom(): NetworkResponse<EndOfStream>

    /**
     * Kicking and muting identify the target user by uuid String. muteVoiceRoomAttendee also needs
     * the streamId.
     */
    suspend fun kickUser(uuid: String): NetworkResponse<KickUserResponse>
    suspend fun kickVoiceRoomUser(uuid: String): NetworkResponse<KickUserResponse>
    /**
     * Starting and stopping a relay both take an Int status and return RelayResponse. The meaning
     * of each status value is not declared here.
     */
    suspend fun startRelay(status: Int): NetworkResponse<RelayResponse>
    suspend fun stopRelay(status: Int): NetworkResponse<RelayResponse>
    suspend fun startPrivateRoom(): NetworkResponse<StartPrivateRoomResponse>
    suspend fun setPrivateRoom(data: SetPrivateRoomRequest): NetworkResponse<StartPrivateRoomResponse>

    suspend fun privateRoomGoal(streamId: String, publisherId: String): NetworkResponse<PrivateRoomGoalResponse>
    /**
     * callHearthBeat requires a request body, while randomMatchHeartbeat accepts null, so callers
     * of the random-match variant may omit it.
     */
    suspend fun callHearthBeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): NetworkResponse<CallResponse>
    suspend fun randomMatchHeartbeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest?): NetworkResponse<CallResponse>

    suspend fun muteVoiceRoomAttendee(streamId: String, uuid: String): NetworkResponse<MuteUserResponse>

    /**
     * sendFace and faceDetect take different request types but return the same FaceDetectResponse.
     * isFaceSend takes no input and returns a ShowFaceResponse.
     */
    suspend fun sendFace(faceDetectRequest: FaceDetectRequest): NetworkResponse<FaceDetectResponse>
    suspend fun faceDetect(body: FaceDetectVideoCallRequest): NetworkResponse<FaceDetectResponse>
    suspend fun isFaceSend(): NetworkResponse<ShowFaceResponse>
    suspend fun reportUser(systemUserReportRequest: SystemUserReportRequest): NetworkResponse<SystemUserReportResponse>
    suspend fun freeMessage(data: TriggerFreeMessageRequest): NetworkResponse<FreeMessageResponse>
    suspend fun getOneToOneTypes(): NetworkResponse<OneToOneScreenType>
    /**
     * Each mission query takes its date as a String whose format this interface does not fix, so
     * the caller's format must match what the implementation expects.
     */
    suspend fun getCallCountMission(date: String): NetworkResponse<CallCountResponse>
    suspend fun getCallMission(date: String): NetworkResponse<MomentMessageCountResponse>
    suspend fun getConnectedTimeMission(date: String): NetworkResponse<ConnectedTimeResponse>
    suspend fun getBeansMission(date: String): NetworkResponse<CollectedBeans>
    suspend fun getNdcMission(date: String): NetworkResponse<NdcItemResponse>
    suspend fun getBohoClubItem(): NetworkResponse<BohoClubResponse>

    /**
     * paywallView, getAllProductFromRest and purchaseValidation each take a single argument (a
     * type String, a lang String and a BuyValidationRequest) and return their own response models.
     */
    suspend fun paywallView(type: String): NetworkResponse<PaywallViewResponse>

    suspend fun getAllProductFromRest(lang: String): NetworkResponse<PackagesResponse>

    suspend fun purchaseValidation(buyValidationRequest: BuyValidationRequest): NetworkResponse<PaymentResponse>
}
