/*
 * Turns the suspending calls of two injected REST interfaces into NetworkResponse values for the
 * RemoteSource contract. Most overrides pass their arguments unchanged to one interface method,
 * wrap the decoded body in NetworkResponse.Success, and turn a thrown HttpException into
 * NetworkResponse.Error. Any other throwable is not caught and reaches the caller. Daily missions,
 * face checks, user reports, free messages and paywall views go through restInterface2. Stream,
 * voice room, gift, goal, relay, call heartbeat, product and purchase calls go through
 * restInterface. The class keeps no mutable state, so none of its methods depends on another
 * having run first.
 */
package com.lanrotia.lanrotia.data.source

import android.util.Log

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
import com.lanrotia.lanrotia.data.response.Header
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
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.network.RestInterfaceV2

import retrofit2.HttpException

/**
 * Holds only the two constructor-supplied interfaces as read-only fields, and nothing is cached
 * between calls, so each method call goes to its interface method again.
 */
class RemoteSourceImpl(
    private val restInterface: RestInterface,
    private val restInterface2: RestInterfaceV2
) : RemoteSource {
    /**
     * This is the pattern for the methods below. A suspending Retrofit call that returns a body
     * type either returns the decoded body, which becomes Success, or throws HttpException on a
     * non-2xx status, which becomes Error carrying that exception. An IOException from a failed
     * connection is not caught here.
     */
    override suspend fun startStream(startStreamRequest: StreamGoalsRequest): NetworkResponse<StreamResponse> =
        try {
            val flow = restInterface.startStream(startStreamRequest)
            NetworkResponse.Success(flow)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * All three arguments are nullable and are forwarded untouched, so a null streamId or agoraUid
     * reaches restInterface as null; no check is made in this class. The gift argument has the
     * same type as the body of sendPrvStreamGift.
     */
    override suspend fun watchStream(
        streamId: Int?,
        agoraUid: Int?,
        giftProductId: SendStreamPrvGiftRequest?
    ): NetworkResponse<StreamResponse> =
        try {
            val flow = restInterface.watchStream(
                streamId,
                agoraUid,
                giftProductId
            )
            NetworkResponse.Success(flow)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }


    /**
     * Takes no stream id, so which stream the heartbeat refers to is not chosen here. The voice
     * room heartbeat is a separate method, hearthBeatVoiceRoom, which calls heartbeatVoiceRoom.
     */
    override suspend fun hearthBeat(): NetworkResponse<HearthBeatResponse> = try {
        val data = restInterface.heartbeat()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * No paging or filter argument is sent, so the caller receives whatever single response the
     * endpoint returns.
     */
    override suspend fun getAllStream(): NetworkResponse<GetAllStreamResponse> = try {
        val data = restInterface.getAllStream()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * A null channelId is passed on as null rather than rejected.
     */
    override suspend fun getStreamInfo(channelId: Int?): NetworkResponse<StreamingInfoResponse> =
        try {
            val data = restInterface.getStreamInfo(channelId)
            NetworkResponse.Success(data)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * One of several gift-catalogue fetchers that all return StreamGiftResponse. They differ only
     * in which interface method they call, so the caller picks the catalogue by picking the
     * method.
     */
    override suspend fun getStreamGiftsNormal(): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getStreamGiftsNormal()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Same result type as getStreamGiftsNormal, but it calls the private-room endpoint.
     */
    override suspend fun getStreamGiftsPrivateRoom(): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getStreamGiftsPrivateRoom()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Unlike the parameterless gift fetchers, this one sends a streamId and publisherId pair as
     * strings. The same pair, in the same order, is taken by getStreamGifters, myGoals,
     * privateRoomGoal, getStreamViewers and getPrsSubscribers.
     */
    override suspend fun getStreamGifts(
        streamId: String,
        publisherId: String
    ): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getStreamGifts(streamId, publisherId)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun getOpenStreamGift(): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getOpenStreamGift()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Returns SeeGiftResponse, the list of who sent gifts, rather than the gift catalogue that
     * getStreamGifts returns for the same ids.
     */
    override suspend fun getStreamGifters(
        streamId: String,
        publisherId: String
    ): NetworkResponse<SeeGiftResponse> = try {
        val data = restInterface.getStreamGifters(streamId, publisherId)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The request object goes to restInterface unchanged. sendVoiceRoomGifts takes the same
     * request type but calls a different interface method.
     */
    override suspend fun sendStreamGifts(request: SendStreamGiftRequest): NetworkResponse<SendStreamGiftResponse> =
        try {
            val data = restInterface.sendStreamGifts(request)
            NetworkResponse.Success(data)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * Takes no ids, unlike myGoals, which needs a stream and a publisher.
     */
    override suspend fun getStreamGoals(): NetworkResponse<GoalsResponse> = try {
        val data = restInterface.getStreamGoals()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Has an empty parameter list. addPublisher, below it, takes a uuid and returns StreamResponse
     * instead of BePublisher.
     */
    override suspend fun bePublisher(
    ): NetworkResponse<BePublisher> = try {
        val result = restInterface.bePublisher()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun addPublisher(uuid: String): NetworkResponse<StreamResponse> = try {
        val result = restInterface.addPublisher(uuid)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Returns StartPrivateRoomResponse, the same type as the parameterless startPrivateRoom, but
     * it sends a request body.
     */
    override suspend fun setPrivateRoom(data: SetPrivateRoomRequest): NetworkResponse<StartPrivateRoomResponse> =
        try {
            val response = restInterface.setPrivateRoom(data)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * The first id is named channelId here, while the sibling methods call it streamId. Both ids
     * are strings passed by position, so their order must match restInterface.sendPrvStreamGift.
     */
    override suspend fun sendPrvStreamGift(
        channelId: String,
        publisherId: String,
        prvGift: SendStreamPrvGiftRequest
    ): NetworkResponse<StreamResponse> = try {
        val response = restInterface.sendPrvStreamGift(channelId, publisherId, prvGift)
        NetworkResponse.Success(response)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * endVoiceRoom returns the same EndOfStream type through its own interface method.
     */
    override suspend fun endStream(): NetworkResponse<EndOfStream> = try {
        val result = restInterface.endStream()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The uuid string is forwarded without any format check.
     */
    override suspend fun kickUser(uuid: String): NetworkResponse<KickUserResponse> = try {
        val result = restInterface.kickUser(uuid)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Goals are created from the GoalRequest body; reading them back uses myGoals or
     * getStreamGoals.
     */
    override suspend fun addGoals(goalRequest: GoalRequest): NetworkResponse<AddGoalsResponse> =
        try {
            val result = restInterface.addGoals(goalRequest)
            NetworkResponse.Success(result)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * The stream and publisher ids are forwarded in the order received.
     */
    override suspend fun myGoals(
        streamId: String,
        publisherId: String
    ): NetworkResponse<StreamGoalsResponse> = try {
        val result = restInterface.myGoals(streamId, publisherId)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The override name differs from the interface method it calls, getPrivateRoomGoal. The two
     * ids keep their order.
     */
    override suspend fun privateRoomGoal(
        streamId: String,
        publisherId: String
    ): NetworkResponse<PrivateRoomGoalResponse> = try {
        val result = restInterface.getPrivateRoomGoal(streamId, publisherId)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Takes no arguments, unlike setPrivateRoom, which sends a SetPrivateRoomRequest.
     */
    override suspend fun startPrivateRoom(): NetworkResponse<StartPrivateRoomResponse> = try {
        val result = restInterface.startPrivateRoom()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Four report fetchers share the StreamReport type and take no arguments. Each calls its own
     * interface method, so the gift, count, duration and follow figures arrive in separate
     * requests.
     */
    override suspend fun getStreamReportGift(): NetworkResponse<StreamReport> = try {
        val result = restInterface.getStreamReportGift()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun getStreamReportCount(): NetworkResponse<StreamReport> = try {
        val result = restInterface.getStreamReportCount()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun getStreamReportDuration(): NetworkResponse<StreamReport> = try {
        val result = restInterface.getStreamReportDuration()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun getStreamReportFollow(): NetworkResponse<StreamReport> = try {
        val result = restInterface.getStreamReportFollow()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The status Int is forwarded without a range check. Starting and stopping call separate
     * interface methods even though both take the same kind of status value.
     */
    override suspend fun startRelay(status: Int): NetworkResponse<RelayResponse> = try {
        val result = restInterface.startRelay(status)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun stopRelay(status: Int): NetworkResponse<RelayResponse> = try {
        val result = restInterface.stopRelay(status)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Returns StreamUserResponse, the same type that getPrsSubscribers returns for the same id
     * pair.
     */
    override suspend fun getStreamViewers(
        streamId: String,
        publisherId: String
    ): NetworkResponse<StreamUserResponse> = try {
        val result = restInterface.getStreamViewers(streamId, publisherId)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    override suspend fun getPrsSubscribers(
        streamId: String,
        publisherId: String
    ): NetworkResponse<StreamUserResponse> = try {
        val result = restInterface.getPrsSubscribers(streamId, publisherId)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The heartbeat request must be non-null here. randomMatchHeartbeat accepts a nullable request
     * of the same type.
     */
    override suspend fun callHearthBeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): NetworkResponse<CallResponse> =
        try {
            val result = restInterface.callHearthBeat(inAppCallHeartbeatRequest)
            NetworkResponse.Success(result)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }


    /**
     * The lang string is forwarded as given; no default language is filled in when it is empty.
     */
    override suspend fun getAllProductFromRest(lang: String): NetworkResponse<PackagesResponse> = try {
        val data = restInterface.getAllProductFromRest(lang)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }


    /**
     * A non-2xx answer from validation becomes Error. Any outcome the server reports inside a 2xx
     * body stays in Success for the caller to read.
     */
    override suspend fun purchaseValidation(buyValidationRequest: BuyValidationRequest): NetworkResponse<PaymentResponse> =
        try {
            val response = restInterface.purchaseValidation(buyValidationRequest)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    override suspend fun premiumGifts(): NetworkResponse<StreamGiftResponse> =
        try {
            val response = restInterface.premiumGifts()
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * Takes the same StreamGoalsRequest type as startStream but calls startPremiumStream.
     */
    override suspend fun startPremiumStream(startStreamRequest: StreamGoalsRequest): NetworkResponse<StreamResponse> =
        try {
            val response = restInterface.startPremiumStream(startStreamRequest)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * The endpointType Int is forwarded unchecked; its meaning rests with
     * restInterface.getUserList.
     */
    override suspend fun getUserList(endpointType: Int): NetworkResponse<SearchResponse> =
        try {
            val response = restInterface.getUserList(endpointType)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * The five mission fetchers below all go through restInterface2. Each takes a date string that
     * is forwarded without parsing or validation, so the caller must supply the format the
     * endpoint expects.
     */
    override suspend fun getBeansMission(date: String): NetworkResponse<CollectedBeans> =
        try {
            val response = restInterface2.getBeansMission(date)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    override suspend fun getConnectedTimeMission(date: String): NetworkResponse<ConnectedTimeResponse> =
        try {
            val response = restInterface2.getConnectedTimeMission(date)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * This call yields MomentMessageCountResponse, while getCallCountMission, below it, yields
     * CallCountResponse.
     */
    override suspend fun getCallMission(date: String): NetworkResponse<MomentMessageCountResponse> =
        try {
            val response = restInterface2.getCallMission(date)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    override suspend fun getCallCountMission(date: String): NetworkResponse<CallCountResponse> =
        try {
            val response = restInterface2.getCallCountMission(date)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    override suspend fun getNdcMission(date: String): NetworkResponse<NdcItemResponse> =
        try {
            val response = restInterface2.getNdcMission(date)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }


    /**
     * Goes through restInterface, not restInterface2, even though the calls around it use the
     * second interface.
     */
    override suspend fun getOneToOneTypes(): NetworkResponse<OneToOneScreenType> = try {
       val response =  restInterface.getOneToOneTypes()
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    override suspend fun getBohoClubItem(): NetworkResponse<BohoClubResponse> = try {
        val response = restInterface.getBohoClubItem()
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Sends the FaceDetectRequest through restInterface2. faceDetect sends a
     * FaceDetectVideoCallRequest to a different method and returns the same FaceDetectResponse
     * type.
     */
    override suspend fun sendFace(faceDetectRequest: FaceDetectRequest): NetworkResponse<FaceDetectResponse> = try {
        val response = restInterface2.sendFace(faceDetectRequest)
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Unlike the plain wrappers, this one inspects the decoded response and returns Success only
     * when its body property is non-null.
     */
    override suspend fun reportUser(systemUserReportRequest: SystemUserReportRequest): NetworkResponse<SystemUserReportResponse> = try {
        val rsp = restInterface2.reportUser(systemUserReportRequest)

        if (rsp.body != null) {
            NetworkResponse.Success(rsp)
        } else {
            // This IllegalStateException is thrown outside the HttpException catch below, so it
            // escapes to the caller instead of becoming an Error.
            throw IllegalStateException("Response body cannot be null in success case")
        }
    } catch (e: HttpException) {
        // On an HTTP failure, Error also receives a message string as its second argument.
        val errorResponse = e.response()
        val server_error = if (errorResponse != null && errorResponse.headers() != null) {
             Header()
        } else {
             Header()
        }
        // The message is built with a string template, so when error or its message is null the
        // text passed is the four letters null, not a Kotlin null.
        NetworkResponse.Error(e, "${server_error.error?.message}")
    }

    /**
     * Has the same error shape as reportUser, an exception plus a templated message, but wraps any
     * returned body in Success without a null check.
     */
    override suspend fun isFaceSend(): NetworkResponse<ShowFaceResponse> = try {
        val response = restInterface2.isFaceSend()
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        val errorResponse = e.response()
        val server_error = if (errorResponse != null && errorResponse.headers() != null) {
             Header()
        } else {
             Header()
        }
        NetworkResponse.Error(e, "${server_error.error?.message}")
    }

    /**
     * Builds its failure result the same way as isFaceSend: Error with the exception and a
     * templated message string.
     */
    override suspend fun faceDetect(body: FaceDetectVideoCallRequest): NetworkResponse<FaceDetectResponse> = try {
        val response = restInterface2.faceDetect(body)
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        val errorResponse = e.response()
        val server_error = if (errorResponse != null && errorResponse.headers() != null) {
             Header()
        } else {
             Header()
        }
        NetworkResponse.Error(e, "${server_error.error?.message}")
    }

    /**
     * Uses the one-argument Error, so, unlike the face calls, no message string travels with the
     * failure.
     */
    override suspend fun freeMessage(data: TriggerFreeMessageRequest): NetworkResponse<FreeMessageResponse> = try {
        val response = restInterface2.freeMessage(data)
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * The type string is forwarded unchanged to restInterface2.paywallView.
     */
    override suspend fun paywallView(type: String): NetworkResponse<PaywallViewResponse> = try {
        val response = restInterface2.paywallView(type)
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        val check = e.response()
        // Logs at error level under the tag TAG. The nullable body is rendered through the
        // template, so a missing body prints as null, and the log happens before the Error is
        // returned.
        Log.e("TAG", "paywallView:${check?.body()} ", )
        NetworkResponse.Error(e)
    }

    /**
     * The voice room catalogue takes no id, like getStreamGiftsNormal.
     */
    override suspend fun getVoiceRoomGifts(): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getVoiceRoomGifts()
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Needs only streamId, while the live stream counterpart getStreamGifts also needs a
     * publisherId.
     */
    override suspend fun getVoiceRoomGift(streamId: String): NetworkResponse<StreamGiftResponse> = try {
        val data = restInterface.getVoiceRoomGift(streamId)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Has the same result type as endStream but calls the voice room endpoint.
     */
    override suspend fun endVoiceRoom(): NetworkResponse<EndOfStream> = try {
        val result = restInterface.endVoiceRoom()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The trailing comma after streamId is allowed Kotlin syntax; only streamId is sent.
     */
    override suspend fun getVoiceRoomGifters(streamId: String,): NetworkResponse<SeeGiftResponse> = try {
        val data = restInterface.getVoiceRoomGifters(streamId)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Returns StreamUserResponse, the same type as getVoiceRoomViewers, for a given voice room id.
     */
    override suspend fun getVoiceRoomPublishers(streamId: String): NetworkResponse<StreamUserResponse> = try {
val result = restInterface.getVoiceRoomPublishers(streamId)
NetworkResponse.Success(result)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }


    /**
     * The request type is shared with sendStreamGifts; only the interface method differs.
     */
    override suspend fun sendVoiceRoomGifts(request: SendStreamGiftRequest): NetworkResponse<SendStreamGiftResponse> = try {
        val response = restInterface.sendVoiceRoomGifts(request)
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Takes a single streamId, unlike getStreamViewers, which needs a stream and publisher pair.
     */
    override suspend fun getVoiceRoomViewers(streamId: String): NetworkResponse<StreamUserResponse> = try {
        val response  = restInterface.getVoiceRoomViewers(streamId)
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * The uuid is passed on unchecked, as in kickUser, but to the voice room endpoint.
     */
    override suspend fun kickVoiceRoomUser(uuid: String): NetworkResponse<KickUserResponse> = try {
        val response = restInterface.kickVoiceRoomUser(uuid)
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Returns VoiceRoomAttendeeResponse rather than the StreamUserResponse used by viewers and
     * publishers.
     */
    override suspend fun getVoiceRoomAttendee(streamId: String): NetworkResponse<VoiceRoomAttendeeResponse> = try {
        val response = restInterface.getVoiceRoomAttendee(streamId)
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Both strings are passed by position, streamId first and then uuid, so swapping them at the
     * call site would still compile.
     */
    override suspend fun muteVoiceRoomAttendee(streamId: String, uuid: String): NetworkResponse<MuteUserResponse> = try {
        val response = restInterface.muteVoiceRoomAttendee(streamId, uuid)
        NetworkResponse.Success(response)
    }catch (e:HttpException){
        NetworkResponse.Error(e)
    }

    /**
     * Takes a VoiceRoomGoalsRequest, not the StreamGoalsRequest used by startStream and
     * startPremiumStream.
     */
    override suspend fun startVoiceRoom(startStreamRequest: VoiceRoomGoalsRequest): NetworkResponse<StreamResponse> =
        try {

            val response = restInterface.startVoiceRoom(startStreamRequest)
            NetworkResponse.Success(response)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * This is the voice room counterpart of watchStream. It sends only a nullable streamId, with
     * no agoraUid or gift argument.
     */
    override suspend fun listenVoiceStream(
        streamId: Int?,
    ): NetworkResponse<StreamResponse> =
        try {
            val flow = restInterface.listenVoiceStream(
                streamId,
            )
            NetworkResponse.Success(flow)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }


    /**
     * Calls heartbeatVoiceRoom, so it is kept separate from the live stream heartbeat in
     * hearthBeat.
     */
    override suspend fun hearthBeatVoiceRoom(): NetworkResponse<HearthBeatResponse> =
        try {
            val data = restInterface.heartbeatVoiceRoom()
            NetworkResponse.Success(data)
        } catch (e: HttpException) {
            NetworkResponse.Error(e)
        }

    /**
     * The nullable Int id is forwarded as is. The live stream getStreamGoals takes no id at all.
     */
    override suspend fun getVoiceStreamGoals(streamId: Int?): NetworkResponse<GoalsVoiceRoomResponse> = try {
        val data = restInterface.getVoiceStreamGoals(streamId)
        NetworkResponse.Success(data)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * Returns BePublisher, like bePublisher, but through the voice room endpoint.
     */
    override suspend fun beVoicePublisher(): NetworkResponse<BePublisher> = try {
        val result = restInterface.beVoicePublisher()
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The uuid is forwarded unchecked. The result type matches addPublisher.
     */
    override suspend fun addVoicePublisher(uuid: String): NetworkResponse<StreamResponse> = try {
        val result = restInterface.addVoicePublisher(uuid)
        NetworkResponse.Success(result)
    } catch (e: HttpException) {
        NetworkResponse.Error(e)
    }

    /**
     * The parameter is nullable, but the !! makes a non-null request a precondition. A null throws
     * NullPointerException before any request is sent, and because only HttpException is caught,
     * that exception reaches the caller.
     */
    override suspend fun randomMatchHeartbeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest?): NetworkResponse<CallResponse> = try {
        val response = restInterface.randomMatchHeartbeat(inAppCallHeartbeatRequest!!)
        NetworkResponse.Success(response)
    }catch (e: HttpException){
        NetworkResponse.Error(e)
    }

}
