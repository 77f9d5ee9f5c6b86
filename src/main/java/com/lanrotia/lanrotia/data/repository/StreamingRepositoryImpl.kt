/*
 * Adapts RemoteSource calls into flows for the streaming and voice-room screens. Nearly every
 * method passes its call to request or requestMapped, which re-emit the call's Error or Success
 * after an initial Loading; watchStream alone builds its flow from watchStreamFlow and filters it.
 * The methods only build flows, so no network work happens until a flow is collected, and each new
 * collection repeats the call.
 */
package com.lanrotia.lanrotia.data.repository

import com.lanrotia.lanrotia.data.mapper.map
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
import com.lanrotia.lanrotia.data.source.RemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Wraps each RemoteSource stream call in a cold flow that emits Loading, then exactly one Error or
 * Success, on Dispatchers.IO (the same shape as BillingRepositoryImpl's server calls). Calls whose
 * interface type is StreamDataResponse map the raw StreamResponse with StreamResponse.map().
 */
class StreamingRepositoryImpl(
    private val remoteSource: RemoteSource
) : StreamingRepository {

    /**
     * Error and Success are copied into new instances. Any other result, such as a Loading
     * returned by call, emits nothing more, so the collector sees a single Loading and then
     * completion. An exception thrown by call reaches the collector.
     */
    private fun <T> request(call: suspend () -> NetworkResponse<T>): Flow<NetworkResponse<T>> {
        return flow {
            // Emitted before call starts, so a collector can show progress while the call runs.
            emit(NetworkResponse.Loading)
            when (val data = call()) {
                is NetworkResponse.Error -> emit(NetworkResponse.Error(data.exception))
                is NetworkResponse.Success -> emit(NetworkResponse.Success(data.result))
                else -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same steps as request, but a Success has its StreamResponse converted with map() before it
     * is emitted; an Error passes through with its exception untouched.
     */
    private fun requestMapped(
        call: suspend () -> NetworkResponse<StreamResponse>
    ): Flow<NetworkResponse<StreamDataResponse>> {
        return flow {
            emit(NetworkResponse.Loading)
            when (val data = call()) {
                is NetworkResponse.Error -> emit(NetworkResponse.Error(data.exception))
                is NetworkResponse.Success -> emit(NetworkResponse.Success(data.result.map()))
                else -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Declared suspend to match the interface, although the body only builds a flow and never
     * suspends.
     */
    override suspend fun getAllStream(): Flow<NetworkResponse<GetAllStreamResponse>> =
        request { remoteSource.getAllStream() }

    /**
     * Mapped like startPremiumStream and sendPrvStreamGift; addPublisher, startVoiceRoom,
     * addVoicePublisher and listenVoiceStream return the raw StreamResponse instead.
     */
    override suspend fun startStream(giftProductId: StreamGoalsRequest): Flow<NetworkResponse<StreamDataResponse>> =
        requestMapped { remoteSource.startStream(giftProductId) }

    /**
     * A null channelId is passed to RemoteSource as is; no check is made here.
     */
    override suspend fun getStreamInfo(channelId: Int?): Flow<NetworkResponse<StreamingInfoResponse>> =
        request { remoteSource.getStreamInfo(channelId) }

    override suspend fun premiumGifts(): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.premiumGifts() }

    /**
     * getStreamViewers and getPrsSubscribers take the same pair of ids but call different
     * RemoteSource methods.
     */
    override suspend fun getStreamViewers(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>> =
        request { remoteSource.getStreamViewers(streamId, publisherId) }

    override suspend fun getPrsSubscribers(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamUserResponse>> =
        request { remoteSource.getPrsSubscribers(streamId, publisherId) }

    override suspend fun getStreamGiftsNormal(): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getStreamGiftsNormal() }

    override suspend fun getStreamGiftsPrivateRoom(): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getStreamGiftsPrivateRoom() }

    /**
     * Stream goals come back as GoalsResponse; the voice-room variant further down takes a stream
     * id and uses GoalsVoiceRoomResponse.
     */
    override suspend fun getStreamGoals(): Flow<NetworkResponse<GoalsResponse>> =
        request { remoteSource.getStreamGoals() }

    override suspend fun hearthBeat(): Flow<NetworkResponse<HearthBeatResponse>> =
        request { remoteSource.hearthBeat() }

    /**
     * endStream and endVoiceRoom both take no ids and yield EndOfStream.
     */
    override suspend fun endStream(): Flow<NetworkResponse<EndOfStream>> =
        request { remoteSource.endStream() }

    override suspend fun addPublisher(uuid: String): Flow<NetworkResponse<StreamResponse>> =
        request { remoteSource.addPublisher(uuid) }

    override suspend fun addGoals(goalRequest: GoalRequest): Flow<NetworkResponse<AddGoalsResponse>> =
        request { remoteSource.addGoals(goalRequest) }

    /**
     * The SetPrivateRoomRequest, named goalRequest here, is forwarded unchanged; setPrivateRoom
     * and startPrivateRoom both yield StartPrivateRoomResponse.
     */
    override suspend fun setPrivateRoom(
        goalRequest: SetPrivateRoomRequest
    ): Flow<NetworkResponse<StartPrivateRoomResponse>> =
        request { remoteSource.setPrivateRoom(goalRequest) }

    override suspend fun startPrivateRoom(): Flow<NetworkResponse<StartPrivateRoomResponse>> =
        request { remoteSource.startPrivateRoom() }

    override suspend fun getStreamGifts(
        streamId: String,
        publisherId: String,
    ): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getStreamGifts(streamId, publisherId) }

    /**
     * myGoals, privateRoomGoal and getStreamGifters share the streamId and publisherId pair, each
     * with its own response type.
     */
    override suspend fun myGoals(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<StreamGoalsResponse>> =
        request { remoteSource.myGoals(streamId, publisherId) }

    override suspend fun privateRoomGoal(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<PrivateRoomGoalResponse>> =
        request { remoteSource.privateRoomGoal(streamId, publisherId) }

    override suspend fun getStreamGifters(
        streamId: String,
        publisherId: String
    ): Flow<NetworkResponse<SeeGiftResponse>> =
        request { remoteSource.getStreamGifters(streamId, publisherId) }

    /**
     * The in-app call heartbeat shares this repository but yields a CallResponse rather than a
     * HearthBeatResponse.
     */
    override suspend fun callHearthBeat(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest
    ): Flow<NetworkResponse<CallResponse>> =
        request { remoteSource.callHearthBeat(inAppCallHeartbeatRequest) }

    /**
     * Voice rooms use their own heartbeat call, with the same HearthBeatResponse type as
     * hearthBeat.
     */
    override suspend fun hearthBeatVoiceRoom(): Flow<NetworkResponse<HearthBeatResponse>> =
        request { remoteSource.hearthBeatVoiceRoom() }

    override suspend fun endVoiceRoom(): Flow<NetworkResponse<EndOfStream>> =
        request { remoteSource.endVoiceRoom() }

    /**
     * Unlike startStream, the StreamResponse of the voice room is not mapped.
     */
    override suspend fun startVoiceRoom(
        voiceRoomRequest: VoiceRoomGoalsRequest
    ): Flow<NetworkResponse<StreamResponse>> =
        request { remoteSource.startVoiceRoom(voiceRoomRequest) }

    /**
     * beVoicePublisher and bePublisher both yield BePublisher, from separate RemoteSource calls.
     */
    override suspend fun beVoicePublisher(): Flow<NetworkResponse<BePublisher>> =
        request { remoteSource.beVoicePublisher() }

    /**
     * Voice-room lookups take the stream id as a String, while getVoiceStreamGoals and
     * listenVoiceStream take a nullable Int.
     */
    override suspend fun getVoiceRoomGift(streamId: String): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getVoiceRoomGift(streamId) }

    override suspend fun getVoiceRoomPublishers(streamId: String): Flow<NetworkResponse<StreamUserResponse>> =
        request { remoteSource.getVoiceRoomPublishers(streamId) }

    override suspend fun getVoiceRoomViewers(streamId: String): Flow<NetworkResponse<StreamUserResponse>> =
        request { remoteSource.getVoiceRoomViewers(streamId) }

    override suspend fun getVoiceRoomGifters(streamId: String): Flow<NetworkResponse<SeeGiftResponse>> =
        request { remoteSource.getVoiceRoomGifters(streamId) }

    /**
     * getVoiceRoomGifts takes no id, unlike getVoiceRoomGift above, which is scoped to one stream.
     */
    override suspend fun getVoiceRoomGifts(): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getVoiceRoomGifts() }

    override suspend fun getVoiceStreamGoals(streamId: Int?): Flow<NetworkResponse<GoalsVoiceRoomResponse>> =
        request { remoteSource.getVoiceStreamGoals(streamId) }

    /**
     * addVoicePublisher and addPublisher both take a uuid and return the unmapped StreamResponse.
     */
    override suspend fun addVoicePublisher(uuid: String): Flow<NetworkResponse<StreamResponse>> =
        request { remoteSource.addVoicePublisher(uuid) }

    override suspend fun listenVoiceStream(streamId: Int?): Flow<NetworkResponse<StreamResponse>> =
        request { remoteSource.listenVoiceStream(streamId) }

    /**
     * Uses watchStreamFlow: Loading, then the mapped result; with a null streamId only Loading is
     * emitted. A Success without a result is dropped.
     */
    override suspend fun watchStream(
        streamId: Int?,
        agoraUid: Int?,
        giftProductId: SendStreamPrvGiftRequest?
    ): Flow<NetworkResponse<StreamDataResponse>> {
        // The builder is typed to allow a null result so that watchStreamFlow can emit one;
        // mapNotNull then narrows the type back to StreamDataResponse.
        return flow<NetworkResponse<StreamDataResponse?>> {
            watchStreamFlow(streamId, agoraUid, giftProductId, remoteSource)
        }.mapNotNull { response ->
            when (response) {
                is NetworkResponse.Success -> response.result?.let { NetworkResponse.Success(it) }
                is NetworkResponse.Error -> response
                is NetworkResponse.Loading -> response
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun bePublisher(): Flow<NetworkResponse<BePublisher>> =
        request { remoteSource.bePublisher() }

    /**
     * Voice-room attendees come back as VoiceRoomAttendeeResponse, a different type from the
     * StreamUserResponse of the viewer and publisher lists.
     */
    override suspend fun getVoiceRoomAttendee(streamId: String): Flow<NetworkResponse<VoiceRoomAttendeeResponse>> =
        request { remoteSource.getVoiceRoomAttendee(streamId) }

    /**
     * Muting needs both the stream id and the attendee's uuid; the result type is
     * MuteUserResponse.
     */
    override suspend fun muteVoiceRoomAttendee(
        streamId: String,
        uuid: String
    ): Flow<NetworkResponse<MuteUserResponse>> =
        request { remoteSource.muteVoiceRoomAttendee(streamId, uuid) }

    override suspend fun getOpenStreamGift(): Flow<NetworkResponse<StreamGiftResponse>> =
        request { remoteSource.getOpenStreamGift() }

    /**
     * The name request refers to two things here: the call before the braces is the private
     * request function, and request inside the lambda is the SendStreamGiftRequest parameter.
     */
    override suspend fun sendStreamGifts(request: SendStreamGiftRequest): Flow<NetworkResponse<SendStreamGiftResponse>> =
        request { remoteSource.sendStreamGifts(request) }

    /**
     * The private gift call is mapped to StreamDataResponse, unlike sendStreamGifts, which returns
     * SendStreamGiftResponse.
     */
    override suspend fun sendPrvStreamGift(
        channelId: String,
        publisherId: String,
        prvGift: SendStreamPrvGiftRequest
    ): Flow<NetworkResponse<StreamDataResponse>> =
        requestMapped { remoteSource.sendPrvStreamGift(channelId, publisherId, prvGift) }

    /**
     * kickUser and kickVoiceRoomUser both take only the user's uuid and yield KickUserResponse.
     */
    override suspend fun kickUser(uuid: String): Flow<NetworkResponse<KickUserResponse>> =
        request { remoteSource.kickUser(uuid) }

    override suspend fun kickVoiceRoomUser(uuid: String): Flow<NetworkResponse<KickUserResponse>> =
        request { remoteSource.kickVoiceRoomUser(uuid) }

    /**
     * Premium streams start from the same StreamGoalsRequest type as startStream and are mapped
     * the same way.
     */
    override suspend fun startPremiumStream(
        giftProductId: StreamGoalsRequest
    ): Flow<NetworkResponse<StreamDataResponse>> =
        requestMapped { remoteSource.startPremiumStream(giftProductId) }

    /**
     * As in sendStreamGifts, request before the braces is the private function, and inside them it
     * is the parameter.
     */
    override suspend fun sendVoiceRoomGifts(request: SendStreamGiftRequest): Flow<NetworkResponse<SendStreamGiftResponse>> =
        request { remoteSource.sendVoiceRoomGifts(request) }

    /**
     * The four report calls take no arguments and share the StreamReport type; each goes to its
     * own RemoteSource method.
     */
    override suspend fun getStreamReportCount(): Flow<NetworkResponse<StreamReport>> =
        request { remoteSource.getStreamReportCount() }

    override suspend fun getStreamReportFollow(): Flow<NetworkResponse<StreamReport>> =
        request { remoteSource.getStreamReportFollow() }

    override suspend fun getStreamReportDuration(): Flow<NetworkResponse<StreamReport>> =
        request { remoteSource.getStreamReportDuration() }

    override suspend fun getStreamReportGift(): Flow<NetworkResponse<StreamReport>> =
        request { remoteSource.getStreamReportGift() }

    /**
     * startRelay and stopRelay both forward the caller's status unchanged to their own
     * RemoteSource call.
     */
    override suspend fun startRelay(status: Int): Flow<NetworkResponse<RelayResponse>> =
        request { remoteSource.startRelay(status) }

    override suspend fun stopRelay(status: Int): Flow<NetworkResponse<RelayResponse>> =
        request { remoteSource.stopRelay(status) }
}
