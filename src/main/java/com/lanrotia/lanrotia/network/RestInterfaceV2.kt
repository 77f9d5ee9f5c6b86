/*
 * Declares the Retrofit service for chat, posts, feedback, missions, games and face and nudity
 * checks; Retrofit builds the implementation, and each path is resolved against the base URL of
 * the Retrofit instance that creates it. Two call styles are mixed here. The suspend methods
 * return the parsed body directly and throw on a non-2xx response. The methods returning Call<T>
 * do nothing until the caller runs execute or enqueue, and each Call object can be run only once.
 * The interface holds no state, so methods can be called in any order.
 */
package com.lanrotia.lanrotia.network

import com.lanrotia.lanrotia.data.requests.ChatMarkAllReadRequest
import com.lanrotia.lanrotia.data.requests.DeleteChatRequest
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.data.requests.PostLikeRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import com.lanrotia.lanrotia.data.requests.TriggerFreeMessageRequest
import com.lanrotia.lanrotia.data.requests.livestream.nudity.NudityRequest
import com.lanrotia.lanrotia.data.requests.livestream.nudity.NudityResponse
import com.lanrotia.lanrotia.data.response.ChatHistoryResponse
import com.lanrotia.lanrotia.data.response.ChatListResponse
import com.lanrotia.lanrotia.data.response.ChatUnreadMsgCountResponse
import com.lanrotia.lanrotia.data.response.FeedbacksControlRequest
import com.lanrotia.lanrotia.data.response.FeedbacksControlResponse
import com.lanrotia.lanrotia.data.response.FeedbacksRequest
import com.lanrotia.lanrotia.data.response.FreeMessageResponse
import com.lanrotia.lanrotia.data.response.PaywallViewResponse
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.ShowFaceResponse
import com.lanrotia.lanrotia.data.response.event.EventResponse
import com.lanrotia.lanrotia.data.response.task.ActiveMissions
import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse
import com.lanrotia.lanrotia.data.response.translate.TranslateResponse
import com.lanrotia.lanrotia.data.response.v2.CancelMatchRequest
import com.lanrotia.lanrotia.data.response.v2.CheckGame
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequest
import com.lanrotia.lanrotia.data.response.v2.EndMatchResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse
import com.lanrotia.lanrotia.data.response.v2.GameCancelResponse
import com.lanrotia.lanrotia.data.response.v2.GameCheckResponse
import com.lanrotia.lanrotia.data.response.v2.GameRequest
import com.lanrotia.lanrotia.data.response.v2.GameResponse
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest
import com.lanrotia.lanrotia.data.response.v2.NudityCheckPost
import com.lanrotia.lanrotia.data.response.v2.NudityCheckResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RestInterfaceV2 {

    /**
     * Because this is a suspend method, the response is converted straight into
     * FaceDetectResponse, and an HTTP error status surfaces as a thrown HttpException rather than
     * a returned value.
     */
    @POST("face-detection")
    suspend fun sendFace(@Body faceDetectRequest: FaceDetectRequest): FaceDetectResponse

    /**
     * The request body is serialised from DeleteChatRequest by the configured converter, and the
     * response comes back unparsed as a ResponseBody, which the caller must read or close.
     */
    @Headers("Content-Type: application/json")
    @POST("chat/deleteHistory")
    fun deleteChat(@Body deleteChatRequest: DeleteChatRequest): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("feedbacks/{id}")
    fun feedback(@Body request: FeedbacksRequest,
                 @Path("id") id : String): Call<ResponseBody>

    /**
     * Posts
     */
    @Headers("Content-Type: application/json")
    @GET("posts/{offset}/{limit}")
    fun getPosts(@Path("offset") offSet : Int, @Path("limit") limit: Int): Call<PostsResponse>

    /**
     * The id is substituted into the path, so it deletes the post named in the URL and sends no
     * request body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("posts/{id}")
    fun deletePost(@Path("id") id: String): Call<ResponseBody>


    @Multipart
    @POST("posts")
    fun createPost(@Part file: MultipartBody.Part,
                   @Part("content") content: String ): Call<ResponseBody>


    /**
     * The path segments follow the order userId, offset, limit. For example, getPostsUser("u1",
     * 20, 10) requests posts/user/u1/20/10.
     */
    @Headers("Content-Type: application/json")
    @GET("posts/user/{userId}/{offset}/{limit}")
    fun getPostsUser(@Path("userId") userId: String, @Path("offset") offSet : Int, @Path("limit") limit: Int): Call<PostsResponse>

    /**
     * The order of the annotations has no effect; offset and limit are placed in the path the same
     * way as in getPosts.
     */
    @GET("activities/{offset}/{limit}")
    @Headers("Content-Type: application/json")
    fun getAllEvent( @Path("offset") offSet : Int, @Path("limit") limit: Int): Call<EventResponse>

    @POST("complaints")
    suspend fun reportUser(@Body systemUserReportRequest: SystemUserReportRequest): SystemUserReportResponse

    @GET("check-selfie-status")
    suspend fun isFaceSend(): ShowFaceResponse

    /**
     * This calls the same endpoint as paywallView but keeps the raw ResponseBody, for example when
     * the caller wants the text as-is instead of a parsed object.
     */
    @GET("chat/example")
    fun paywallHtml(@Query("type") type: String): Call<ResponseBody>

    /**
     * The type value is appended as a query, so paywallView("x") requests chat/example?type=x and
     * parses the result into PaywallViewResponse.
     */
    @GET("chat/example")
    suspend fun paywallView(@Query("type") type: String): PaywallViewResponse

    /**
     * The Kotlin parameter name does not affect the request; only the PostLikeRequest body is
     * sent.
     */
    @Headers("Content-Type: application/json")
    @POST("posts/like")
    fun postLike(@Body deleteChatRequest: PostLikeRequest): Call<ResponseBody>

    /**
     * This pairs with postLike. The like is removed by DELETE with the post id in the path, and no
     * body is sent.
     */
    @Headers("Content-Type: application/json")
    @DELETE("posts/like/{id}")
    fun postUnlike(@Path("id") id: String): Call<ResponseBody>

    /**
     * This uses the same path as translateCallStatus, but the PATCH method selects the update,
     * while GET only reads the status.
     */
    @Headers("Content-Type: application/json")
    @PATCH("user/translate-status")
    fun translateCall(): Call<TranslateResponse>

    @Headers("Content-Type: application/json")
    @GET("user/translate-status")
    fun translateCallStatus(): Call<TranslateResponse>

    @Headers("Content-Type: application/json")
    @POST("chat/markSeen")
    fun chatMarkSeen(@Body chatMarkAllReadRequest: ChatMarkAllReadRequest): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("chat/unseenMsgCount")
    fun getUnreadMsgCount(): Call<ChatUnreadMsgCountResponse>

    /**
     * The offset 0 and limit 100 are fixed in the path, so callers cannot page past these values
     * through this method.
     */
    @Headers("Content-Type: application/json")
    @GET("chat/friends/0/100")
    fun getChatList(): Call<ChatListResponse>

    /**
     * Only the uuid varies; paging is fixed at 0/100 in the same way as getChatList.
     */
    @Headers("Content-Type: application/json")
    @GET("chat/total-history/{uuid}/0/100")
    fun getChatHistory(@Path("uuid") uuid: String): Call<ChatHistoryResponse>

    @Headers("Content-Type: application/json")
    @POST("feedbacks/control")
    fun feedbacksControl(@Body request: FeedbacksControlRequest) : Call<FeedbacksControlResponse>

    @POST("user-triggered-free-message")
    @Headers("Content-Type: application/json")
    suspend fun freeMessage(@Body request: TriggerFreeMessageRequest): FreeMessageResponse

    /**
     * The date string is sent unchanged as ?date=. Its format is not checked here, so callers must
     * supply whatever the server expects.
     */
    @GET("missions/connected-time")
    suspend fun getConnectedTimeMission(@Query("date") date: String): ConnectedTimeResponse

    /**
     * The request goes to missions/moments-message-count and is parsed as
     * MomentMessageCountResponse.
     */
    @GET("missions/moments-message-count")
    suspend fun getCallMission(@Query("date") date: String): MomentMessageCountResponse

    @GET("missions/collected-beans")
    suspend fun getBeansMission(@Query("date") date: String): CollectedBeans

    @GET("missions/call-count")
    suspend fun getCallCountMission(@Query("date") date: String): CallCountResponse

    @GET("missions/ndc")
    suspend fun getNdcMission(@Query("date") date: String): NdcItemResponse

    @GET("missions/active-missions")
    @Headers("Content-Type: application/json")
    fun getActiveMissions(): Call<ActiveMissions>

    /**
     * Games
     */

    @POST("games/check-version")
    fun checkVersion(@Body user_id: CheckGame): Call<GameCheckResponse>

    /**
     * The match details are posted as JSON, and the reply is parsed into GameResponse.
     */
    @POST("games/create-match")
    fun createMatch(@Body gameRequest: GameRequest): Call<GameResponse>

    /**
     * The Accept header asks for HTML, and the reply is returned as a raw ResponseBody so that no
     * JSON conversion is attempted.
     */
    @Headers("Accept: text/html")
    @POST("games/join-match")
    fun joinMatch(@Body gameRequest: JoinGameRequest): Call<ResponseBody>

    @POST("games/cancel-match")
    fun cancelMatch(@Body match_id: CancelMatchRequest): Call<GameCancelResponse>

    @POST("games/end-match")
    fun endMatch(@Body gameEndRequest: EndMatchRequest): Call<EndMatchResponse>

    /**
     * This shares the check-nudity path with checkStreamNudity, but sends a NudityCheckPost body
     * and parses the reply as NudityCheckResponse.
     */
    @POST("check-nudity")
    fun checkNudity(@Body post: NudityCheckPost) : Call<NudityCheckResponse>


    /**
     * The path face-detect differs from face-detection used by sendFace, although both parse into
     * FaceDetectResponse.
     */
    @POST("face-detect")
    suspend fun faceDetect(@Body request: FaceDetectVideoCallRequest): FaceDetectResponse

    /**
     * This posts to the same check-nudity endpoint using the livestream request and response
     * types, as a Call that the caller must execute.
     */
    @POST("check-nudity")
    fun checkStreamNudity(@Body post: NudityRequest) : Call<NudityResponse>
}
