/*
 * Turns one raw socket callback payload into a typed UI event for the live stream screen. The
 * handler reads the first callback argument as JSON and maps its "eventType" string to a
 * SocketEventType. It then chooses a response DTO and a SocketEventResponse wrapper for that type.
 * Each matched branch acknowledges the event through the view model, parses the payload with Gson
 * and hands the wrapped result to the view model on the main dispatcher. The view model receives
 * it either through a dedicated emit method, through its socketEvents value or through a setter
 * object.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.util.Log
import com.lanrotia.lanrotia.ui.base.SocketEventResponse
import com.lanrotia.lanrotia.ui.livestream.dto.BePublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatHistorySocketResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatMsgResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalResponse
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomGoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomStartedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.SocketEventType
import com.lanrotia.lanrotia.ui.livestream.dto.StreamRelayResponse
import com.lanrotia.lanrotia.ui.livestream.dto.UserLeftrResponse
import com.lanrotia.lanrotia.util.SocketManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Suspends because each branch switches to Dispatchers.Main before touching view model state.
 * socketManager may be null and is passed unchanged to every acknowledgeEvent call, so how a null
 * is handled is up to the view model.
 */
suspend fun handleSocketEvent(
    args: Array<Any>,
    viewModel: LiveStreamViewModel,
    socketManager: SocketManager?
){
    // Only the first callback argument is read. An empty args array throws here before anything is
    // acknowledged.
    val jsonString: String = args[0].toString()
    // Malformed JSON makes the JSONObject constructor throw JSONException. Nothing here catches
    // it, so it propagates to the caller and no branch runs.
    val jsonObject = JSONObject(jsonString)
    val gson = Gson()
    // getString throws if the payload has no "eventType" key. It also coerces a non-string value
    // to text, so {"eventType":5} yields "5".
    val eventType: String = jsonObject.getString("eventType")
    val socketEventType = SocketEventType.fromEventType(eventType)
    Log.e("TAG", "handleSocket: "+ jsonObject )

    // Every listed branch follows the same order: acknowledge, parse, wrap, then deliver on the
    // main thread. Acknowledging first means the branch's acknowledgement has already gone out if
    // Gson parsing then throws.
    when (socketEventType) {
        // Kick events for ordinary users go through emitUserKick instead of being written to
        // socketEvents.
        SocketEventType.USER_KICKED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            // Gson maps JSON keys onto the DTO's fields by name. Keys the DTO lacks are ignored,
            // and fields absent from the JSON keep their default or null.
            val response = gson.fromJson(
                jsonObject.toString(),
                PublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.UserKick(response)
            // withContext runs the block on the main dispatcher and then resumes this function on
            // the caller's dispatcher. The trailing acknowledgement therefore runs off the main
            // thread again.
            withContext(Dispatchers.Main) {
                viewModel.emitUserKick(uiEvent)
            }
        }

        // PublisherResponse is shared by five event types: both kicks, subscriber joins and both
        // channel terminations. Only the SocketEventResponse wrapper tells them apart.
        SocketEventType.PUBLISHER_KICKED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.PublisherKick(response)
            withContext(Dispatchers.Main) {
                // Writing socketEvents.value keeps only the latest assignment, so an observer sees
                // the current value, not a queue of earlier events.
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.GIFT_SENT -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                GiftSendResponse::class.java
            )
            val uiEvent = SocketEventResponse.GiftSend(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.CHAT_MSG_SENT -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                ChatMsgResponse::class.java
            )
            val uiEvent = SocketEventResponse.ChatMsg(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.BE_PUBLISHER_REQUEST -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                BePublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.BePublisher(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.GOAL_ADDED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                GoalAddedResponse::class.java
            )
            val uiEvent = SocketEventResponse.GoalAdded(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        // Private-room goals use their own DTO and wrapper, PrsGoalAdded, separate from the
        // GOAL_ADDED branch above.
        SocketEventType.PRS_GOAL_ADDED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PrivateRoomGoalAddedResponse::class.java
            )
            val uiEvent = SocketEventResponse.PrsGoalAdded(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.PRS_STARTED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PrivateRoomStartedResponse::class.java
            )
            // This branch logs the payload a second time, in addition to the general log before
            // the when.
            val uiEvent = SocketEventResponse.PrsStarted(response)
            Log.e("TAG", "handleSocket:$jsonObject "+"" )
            withContext(Dispatchers.Main) {
                // The setter is built with the view model and event, and the trailing () invokes
                // it right away on the main thread. How the event reaches the view model is
                // defined by PrsStartedSocketEventSetter.
                PrsStartedSocketEventSetter(viewModel, uiEvent)()
            }
        }

        SocketEventType.PUBLISHER_JOINED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                NewUserPublished::class.java
            )
            val uiEvent = SocketEventResponse.PublisherJoined(response)
            withContext(Dispatchers.Main) {
                // Uses the same construct-then-invoke pattern as the private-room start, with
                // NewUserPublished as the payload.
                PublisherJoinedSocketEventSetter(viewModel, uiEvent)()
            }
        }

        SocketEventType.SUBSCRIBER_JOINED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.SubscriberJoined(response)
            withContext(Dispatchers.Main) {
                // Subscriber joins reuse PublisherResponse but are delivered through
                // emitSubscriberJoined rather than socketEvents.
                viewModel.emitSubscriberJoined(uiEvent)
            }
        }

        SocketEventType.CHAT_HISTORY -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                ChatHistorySocketResponse::class.java
            )
            val uiEvent = SocketEventResponse.ChatHistory(response)
            withContext(Dispatchers.Main) {
                // Chat history is delivered through its own emit method, separate from the
                // single-message CHAT_MSG_SENT branch that writes socketEvents.
                viewModel.emitChatHistory(uiEvent)
            }
        }

        SocketEventType.USER_LEFT -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                UserLeftrResponse::class.java
            )
            val uiEvent = SocketEventResponse.UserLeft(response)
            withContext(Dispatchers.Main) {
                // User departures are parsed into UserLeftrResponse and delivered through
                // emitUserLeft.
                viewModel.emitUserLeft(uiEvent)
            }
        }

        SocketEventType.CHANNEL_TERMINATED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.ChannelTerminated(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        // Goal completion is parsed into GoalResponse, a different DTO from the GoalAddedResponse
        // used when a goal is added.
        SocketEventType.GOAL_ACHIEVED -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                GoalResponse::class.java
            )
            val uiEvent = SocketEventResponse.GoalAchieved(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        // Admin-ended channels get their own wrapper, so observers can react differently from a
        // channel ended by the publisher.
        SocketEventType.CHANNEL_TERMINATED_BY_ADMIN -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                PublisherResponse::class.java
            )
            val uiEvent = SocketEventResponse.ChannelTerminatedByAdmin(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        // Relay start and finish share StreamRelayResponse, so only the wrapper type separates
        // them.
        SocketEventType.RELAY_START -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                StreamRelayResponse::class.java
            )
            val uiEvent = SocketEventResponse.StreamRelayStart(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        SocketEventType.RELAY_FINISH -> {
            viewModel.acknowledgeEvent(args, socketManager)
            val response = gson.fromJson(
                jsonObject.toString(),
                StreamRelayResponse::class.java
            )
            val uiEvent = SocketEventResponse.StreamRelayFinish(response)
            withContext(Dispatchers.Main) {
                viewModel.socketEvents.value = uiEvent
            }
        }

        else -> {
            // Any event type not listed above is only acknowledged. No DTO is parsed and no UI
            // event is produced.
            viewModel.acknowledgeEvent(args, socketManager)
        }
    }

    // Acknowledge every event
    viewModel.acknowledgeEvent(args, socketManager)
}
