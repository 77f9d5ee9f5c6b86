/*
 * Models each kind of live-stream socket event as one case of a sealed hierarchy, so a consumer
 * can branch over every case with an exhaustive when and read the typed payload from data. Every
 * case except Loading carries exactly one DTO in its data property.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.ui.livestream.dto.BePublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatHistorySocketResponse
import com.lanrotia.lanrotia.ui.livestream.dto.ChatMsgResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.GoalResponse
import com.lanrotia.lanrotia.ui.livestream.dto.NewUserPublished
import com.lanrotia.lanrotia.ui.livestream.dto.NewVoiceRoomPublisher
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomGoalAddedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PrivateRoomStartedResponse
import com.lanrotia.lanrotia.ui.livestream.dto.PublisherResponse
import com.lanrotia.lanrotia.ui.livestream.dto.StreamRelayResponse
import com.lanrotia.lanrotia.ui.livestream.dto.UserLeftrResponse

/**
 * Declaring T as out lets Loading, typed with Nothing, stand in for SocketEventResponse of any
 * payload type, because Nothing is a subtype of every type.
 */
sealed class SocketEventResponse<out T> {
    /**
     * As an object there is a single shared instance with no payload, so it is matched with is or
     * == rather than by reading data.
     */
    object Loading : SocketEventResponse<Nothing>()
    /**
     * Being data classes, two events of the same case are equal only when their payloads compare
     * equal, and copy and toString come from the payload.
     */
    data class UserLeft(val data: UserLeftrResponse) : SocketEventResponse<UserLeftrResponse>()
    /**
     * PublisherKick, UserKick, SubscriberJoined, ChannelTerminated and ChannelTerminatedByAdmin
     * all wrap PublisherResponse, so only the case itself tells these events apart.
     */
    data class PublisherKick(val data: PublisherResponse) :  SocketEventResponse<PublisherResponse>()
    data class PublisherVoiceRoom(val data: NewVoiceRoomPublisher) :  SocketEventResponse<PublisherResponse>()
    data class UserKick(val data: PublisherResponse) :  SocketEventResponse<PublisherResponse>()
    data class  ChannelTerminated(val data: PublisherResponse) : SocketEventResponse<PublisherResponse>()
    data class  ChannelTerminatedByAdmin(val data: PublisherResponse) : SocketEventResponse<PublisherResponse>()
    data class  BePublisher(val data: BePublisherResponse) : SocketEventResponse<BePublisherResponse>()
    data class  PublisherJoined(val data: NewUserPublished) : SocketEventResponse<NewUserPublished>()
    data class  SubscriberJoined(val data: PublisherResponse) : SocketEventResponse<PublisherResponse>()
    data class  ChatMsg(val data: ChatMsgResponse) : SocketEventResponse<ChatMsgResponse>()
    data class ChatHistory(val data: ChatHistorySocketResponse): SocketEventResponse<ChatHistorySocketResponse>()
    data class GiftSend(val data: GiftSendResponse): SocketEventResponse<GiftSendResponse>()
    data class GoalAchieved(val data: GoalResponse): SocketEventResponse<GoalResponse>()
    data class GoalAdded(val data: GoalAddedResponse): SocketEventResponse<GoalAddedResponse>()
    //private room
    data class PrsGoalAdded(val data: PrivateRoomGoalAddedResponse): SocketEventResponse<PrivateRoomGoalAddedResponse>()
    data class PrsStarted(val data: PrivateRoomStartedResponse): SocketEventResponse<PrivateRoomStartedResponse>()

    /**
     * Start and finish share StreamRelayResponse; which case is used records whether the relay
     * began or ended.
     */
    data class StreamRelayStart(val data: StreamRelayResponse): SocketEventResponse<StreamRelayResponse>()
    data class StreamRelayFinish(val data: StreamRelayResponse): SocketEventResponse<StreamRelayResponse>()
    data class VoiceMuted(val data: UserListResponse): SocketEventResponse<UserListResponse>()
}
