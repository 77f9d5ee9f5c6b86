/*
 * Turns one raw socket event payload from the voice room into a typed event for the view model.
 * handle() reads the first payload element as a JSON object and picks a branch by its eventType
 * string. A listed branch acknowledges the event through the view model and the socket manager,
 * maps the whole object onto a response class with Gson, and emits it wrapped in a
 * SocketEventResponse on viewModel.socketEvents. The else branch only acknowledges. After the when
 * block the event is acknowledged again, so every branch except VOICE_MUTED acknowledges twice.
 * The class keeps no state besides its three constructor values.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.BePublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatHistorySocketResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatMsgResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalResponse
import com.lanrotia.lanrotia.ui.livestream.dto.NewVoiceRoomPublisher
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomGoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomStartedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.SocketEventType
import com.lanrotia.lanrotia.ui.livestream.dto.StreamRelayResponse
import com.lanrotia.lanrotia.ui.livestream.dto.UserLeftrResponse
import com.lanrotia.lanrotia.util.SocketManager
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Only element 0 of the payload is read, and it is turned into text with toString(), so that
 * element has to render as a JSON object.
 */
class HandleSocketEventBlock(
    private val payload: Array<Any>,
    private val viewModel: VoiceRoomViewModel,
    private val socketManager: SocketManager
) {

    /**
     * Declared suspend so it can call emit on socketEvents. Nothing here catches errors. A failure
     * before the when block leaves the event unacknowledged. A failure while parsing inside a
     * branch comes after that branch's own acknowledgement but before the trailing one, so neither
     * the emit nor the trailing acknowledgement happens.
     */
    suspend fun handle() {
        // An empty payload array throws here before anything is acknowledged.
        val json = payload[0].toString()
        // Throws JSONException if the text is not a JSON object. Each branch re-serialises this
        // same object for Gson, so every response class is given all top-level fields, eventType
        // included.
        val jsonObject = JSONObject(json)
        // A new Gson with default settings is made on each call. Fields in the JSON that a
        // response class does not declare are ignored.
        val gson = Gson()

        // getString throws if eventType is absent. Any result of fromEventType that is not listed
        // below falls to the else branch.
        when (SocketEventType.fromEventType(jsonObject.getString("eventType"))) {
            // User kicks, publisher kicks, subscriber joins and both channel-terminated events all
            // parse into PublisherResponse. Only the SocketEventResponse wrapper they are emitted
            // in tells them apart for collectors.
            SocketEventType.USER_KICKED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val userKickedResponse =
                    gson.fromJson(jsonObject.toString(), PublisherResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.UserKick(userKickedResponse))
            }


            SocketEventType.PUBLISHER_KICKED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val publisherKickedResponse =
                    gson.fromJson(jsonObject.toString(), PublisherResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.PublisherKick(
                        publisherKickedResponse
                    )
                )
            }

            // For a GIFT_SENT payload the calls run in this order: acknowledge, parse to
            // GiftSendResponse, emit GiftSend, then the trailing acknowledge. Every branch that
            // acknowledges first follows the same four steps.
            SocketEventType.GIFT_SENT -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val giftResponse =
                    gson.fromJson(jsonObject.toString(), GiftSendResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.GiftSend(giftResponse))
            }

            SocketEventType.CHAT_MSG_SENT -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val chatMsgSentResponse =
                    gson.fromJson(jsonObject.toString(), ChatMsgResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.ChatMsg(chatMsgSentResponse))
            }

            SocketEventType.BE_PUBLISHER_REQUEST -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val bePublisherResponse =
                    gson.fromJson(jsonObject.toString(), BePublisherResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.BePublisher(bePublisherResponse))
            }

            SocketEventType.GOAL_ADDED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val goalAddedResponse =
                    gson.fromJson(jsonObject.toString(), GoalAddedResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.GoalAdded(goalAddedResponse))
            }

            // This event has its own class, PrivateRoomGoalAddedResponse, separate from
            // GOAL_ADDED's GoalAddedResponse and from the GoalResponse used for GOAL_ACHIEVED.
            SocketEventType.PRS_GOAL_ADDED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val prsGoalAddedResponse = gson.fromJson(
                    jsonObject.toString(),
                    PrivateRoomGoalAddedResponse::class.java
                )
                viewModel.socketEvents.emit(
                    SocketEventResponse.PrsGoalAdded(
                        prsGoalAddedResponse
                    )
                )
            }

            SocketEventType.PRS_STARTED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val prsStartedRes = gson.fromJson(
                    jsonObject.toString(),
                    PrivateRoomStartedResponse::class.java
                )
                viewModel.socketEvents.emit(
                    SocketEventResponse.PrsStarted(
                        prsStartedRes
                    )
                )
            }

            // Unlike the other join and kick events, this one parses into NewVoiceRoomPublisher
            // rather than PublisherResponse and is emitted as PublisherVoiceRoom.
            SocketEventType.PUBLISHER_JOINED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val publisherJoinedResponse =
                    gson.fromJson(jsonObject.toString(), NewVoiceRoomPublisher::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.PublisherVoiceRoom(
                        publisherJoinedResponse
                    )
                )
            }

            SocketEventType.SUBSCRIBER_JOINED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val subscriberJoinedResponse =
                    gson.fromJson(jsonObject.toString(), PublisherResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.SubscriberJoined(
                        subscriberJoinedResponse
                    )
                )
            }

            SocketEventType.CHAT_HISTORY -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val chatHistorySocket =
                    gson.fromJson(jsonObject.toString(), ChatHistorySocketResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.ChatHistory(chatHistorySocket))
            }

            SocketEventType.USER_LEFT -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val userLeftResponse =
                    gson.fromJson(jsonObject.toString(), UserLeftrResponse::class.java)
                viewModel.socketEvents.emit(SocketEventResponse.UserLeft(userLeftResponse))
            }

            SocketEventType.CHANNEL_TERMINATED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val channelTerminatedResponse =
                    gson.fromJson(jsonObject.toString(), PublisherResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.ChannelTerminated(
                        channelTerminatedResponse
                    )
                )
            }

            SocketEventType.GOAL_ACHIEVED -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val goalAchievedResponse =
                    gson.fromJson(jsonObject.toString(), GoalResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.GoalAchieved(
                        goalAchievedResponse
                    )
                )
            }

            SocketEventType.CHANNEL_TERMINATED_BY_ADMIN -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val channelTerminatedByAdminResponse =
                    gson.fromJson(jsonObject.toString(), PublisherResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.ChannelTerminatedByAdmin(
                        channelTerminatedByAdminResponse
                    )
                )
            }

            // Relay start and finish share StreamRelayResponse. They differ only in the wrapper,
            // StreamRelayStart or StreamRelayFinish.
            SocketEventType.RELAY_START -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val relayStartResponse =
                    gson.fromJson(jsonObject.toString(), StreamRelayResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.StreamRelayStart(
                        relayStartResponse
                    )
                )
            }

            SocketEventType.RELAY_FINISH -> {
                viewModel.acknowledgeEvent(payload, socketManager)
                val relayFinishResponse =
                    gson.fromJson(jsonObject.toString(), StreamRelayResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.StreamRelayFinish(
                        relayFinishResponse
                    )
                )
            }

            // This is the one listed branch with no acknowledgement before emitting. Its only
            // acknowledgement is the trailing call after the when block, which runs once emit has
            // returned. If the Gson parse throws here, the event is never acknowledged.
            SocketEventType.VOICE_MUTED -> {
                // The muted-voice payload is mapped onto UserListResponse, the same type used for
                // user list data, rather than onto a livestream DTO.
                val voiceMuteRes =
                    gson.fromJson(jsonObject.toString(), UserListResponse::class.java)
                viewModel.socketEvents.emit(
                    SocketEventResponse.VoiceMuted(
                        voiceMuteRes
                    )
                )
            }

            else -> {
                // Event types without a branch are acknowledged here and again by the trailing
                // call. Nothing is emitted for them, so collectors of socketEvents never see them.
                viewModel.acknowledgeEvent(payload, socketManager)
            }
        }
        // every event is acknowledged once more after it has been dispatched
        viewModel.acknowledgeEvent(payload, socketManager)
    }
}
