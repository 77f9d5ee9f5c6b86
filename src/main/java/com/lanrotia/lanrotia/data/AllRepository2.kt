/*
 * Gives the app two ways to reach the backend, and both share the same collaborators.
 * Callback-style methods get a Retrofit call from restInterface. They enqueue it with an
 * endpoint-specific callback object, passing the error handler, the success handler, this
 * repository and the failure handler, in that order. The suspend overrides of
 * AllRepository2Contract ask remoteSource for a NetworkResponse and wrap it in a cold Flow that
 * runs on Dispatchers.IO. An error whose message is exactly "invalid login-token" is not passed to
 * the collector. Instead it posts true to tokenUtil's token-expire holder; checkTokenExpire does
 * the same for callback code.
 */
package com.lanrotia.lanrotia.data

import android.content.Context
import android.content.SharedPreferences

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.ChatMarkAllReadRequest
import com.lanrotia.lanrotia.data.requests.DeleteChatRequest
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.PostLikeRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import com.lanrotia.lanrotia.data.requests.TriggerFreeMessageRequest
import com.lanrotia.lanrotia.data.response.ChatHistoryResponse
import com.lanrotia.lanrotia.data.response.ChatListResponse
import com.lanrotia.lanrotia.data.response.ChatUnreadMsgCountResponse
import com.lanrotia.lanrotia.data.response.FeedbacksControlRequest
import com.lanrotia.lanrotia.data.response.FeedbacksControlResponse
import com.lanrotia.lanrotia.data.response.FeedbacksRequest
import com.lanrotia.lanrotia.data.response.FreeMessageResponse
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.ShowFaceResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.event.EventResponse
import com.lanrotia.lanrotia.data.response.task.ActiveMissions
import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse
import com.lanrotia.lanrotia.data.response.translate.TranslateResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse
import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.network.RestInterfaceV2
import com.lanrotia.lanrotia.util.TokenUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * pref and context are held but not read by any method here. remoteSource is a var, so it can be
 * replaced after construction, and the replacement serves every later flow collection.
 */
class AllRepository2(
    @get:JvmName("restInterface") val restInterface: RestInterfaceV2,
    val pref: SharedPreferences,
    val tokenUtil: TokenUtil,
    val context: Context,
    var remoteSource: RemoteSource
) : AllRepository2Contract {

    fun getRestInterface(): RestInterfaceV2 = restInterface

    /**
     * Callback methods can return before the request finishes, because the outcome arrives through
     * the handlers. Note that the callback constructor takes errorHandler first, which is the
     * reverse of this method's parameter order.
     */
    fun deleteChat(deleteChatRequest: DeleteChatRequest, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val call = restInterface.deleteChat(deleteChatRequest)

        // If restInterface hands back a null call, the safe call skips enqueueing, and none of the
        // three handlers is ever invoked.
        call?.enqueue(DeleteChatCallback(errorHandler,successHandler, this, failureHandler))
    }

    /**
     * The check is an exact, case-sensitive string comparison. Any other text, including an empty
     * string, runs notTokenProblem. A matching token error only posts true and does not run
     * notTokenProblem, so callers get one outcome or the other, never both.
     */
    fun checkTokenExpire(error : String, notTokenProblem : () -> Unit){
        if(error == "invalid login-token"){
            tokenUtil.getTokenExpire().postValue(true)
        }
        else{
            notTokenProblem.invoke()
        }
    }


    /**
     * Fetches the chat list with no parameters; the result goes to successHandler as a nullable
     * ChatListResponse.
     */
    fun getMessages(successHandler: (ChatListResponse?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val messages = restInterface.getChatList()

        messages?.enqueue(GetMessagesCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Same enqueue pattern as getMessages, but the response type carries the unread message count.
     */
    fun getUnreadMsgCount(successHandler: (ChatUnreadMsgCountResponse?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val getUnreadMsgCount = restInterface.getUnreadMsgCount()

        getUnreadMsgCount?.enqueue(GetUnreadMsgCountCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Sends the given ChatMarkAllReadRequest unchanged; success delivers only the raw
     * ResponseBody.
     */
    fun chatMarkSeen(request: ChatMarkAllReadRequest, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val chatMarkSeen = restInterface.chatMarkSeen(request)

        chatMarkSeen?.enqueue(ChatMarkSeenCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * userId is passed straight to the endpoint, so an empty or unknown id is left for the server
     * to reject.
     */
    fun getChatHistory(userId: String, successHandler: (ChatHistoryResponse?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val getChatHistory = restInterface.getChatHistory(userId)

        getChatHistory?.enqueue(GetChatHistoryCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Wraps the file as an image/jpeg multipart part named "file", keeping the file's own name,
     * and sends content as a separate argument.
     */
    fun createPost(file: File, content: String, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        // With asRequestBody, OkHttp reads the file when the request body is written, not here.
        // The file therefore has to stay on disk until the upload has run.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val createPost = restInterface.createPost(body, content)

        createPost?.enqueue(CreatePostCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Uses the same restInterface.createPost endpoint as createPost. The only differences are the
     * video/mp4 media type and the CreatePostVideoCallback that handles the result.
     */
    fun createPostVideo(file: File, content: String, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val requestFile = file.asRequestBody("video/mp4".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val createPostVideo = restInterface.createPost(body, content)

        createPostVideo?.enqueue(CreatePostVideoCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Liking sends a full PostLikeRequest, while postUnlike needs only the post id.
     */
    fun postLike(request: PostLikeRequest, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {


        val like = restInterface.postLike(request)

        like?.enqueue(PostLikeCallback(errorHandler, successHandler, this, failureHandler))

    }

    /**
     * The post id goes to restInterface.postUnlike as is; success yields only the raw body.
     */
    fun postUnlike(postId: String, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {


        val unlike = restInterface.postUnlike(postId)

        unlike?.enqueue(PostUnlikeCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Paging is offset-based: offset and limit are passed through in the same order. For example,
     * offset 20 with limit 10 asks for the third page of ten posts for userId.
     */
    fun getPostsUser(userId: String, offset: Int, limit: Int, successHandler: (PostsResponse?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val getPostsUser = restInterface.getPostsUser(userId, offset, limit)

        getPostsUser?.enqueue(GetPostsUserCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Same paging as getPostsUser but without a user filter.
     */
    fun getPosts(offset: Int, limit: Int, successHandler: (PostsResponse?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val getPosts = restInterface.getPosts(offset, limit)

        getPosts?.enqueue(GetPostsCallback(errorHandler,successHandler, this, failureHandler))
    }

    /**
     * The id is forwarded unchecked, and success delivers only the raw ResponseBody.
     */
    fun deletePost(postId: String, successHandler: (ResponseBody?) -> Unit, failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {


        val delete = restInterface.deletePost(postId)

        delete?.enqueue(DeletePostCallback(errorHandler,successHandler, this, failureHandler))
    }

    /**
     * Builds the request here instead of taking one from the caller.
     */
    fun feedbacksControl(callId : Int, successHandler: (FeedbacksControlResponse?) -> Unit,
                         failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val requestControl = FeedbacksControlRequest()
        // Only agora_call_id is set from callId; every other field of FeedbacksControlRequest
        // keeps its default value.
        requestControl.agora_call_id = callId

        val call = restInterface.feedbacksControl(requestControl)

        call?.enqueue(FeedbacksControlCallback(errorHandler,successHandler, this, failureHandler))
    }

    fun feedback(feedbacksRequest: FeedbacksRequest, id : String, successHandler: (ResponseBody?) -> Unit,
                 failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {


        // The request object and the id are passed as separate arguments, in that order.
        val call = restInterface.feedback(feedbacksRequest, id)

        call?.enqueue(FeedbackCallback(errorHandler,successHandler, this, failureHandler))
    }



    /**
     * Reads the current translation status; compare translateCall, which uses a different endpoint
     * but the same TranslateResponse type.
     */
    fun getTranslateStatus(successHandler: (TranslateResponse?) -> Unit,
                 failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val call = restInterface.translateCallStatus()

        call?.enqueue(GetTranslateStatusCallback(errorHandler,successHandler, this, failureHandler))
    }

    /**
     * Takes no arguments and returns its result through the same TranslateResponse handler shape
     * as getTranslateStatus.
     */
    fun translateCall(successHandler: (TranslateResponse?) -> Unit,
                                               failureHandler: (Throwable?) -> Unit, errorHandler: () -> Unit) {

        val call = restInterface.translateCall()

        call?.enqueue(TranslateCallCallback(errorHandler,successHandler, this, failureHandler))
    }

    /**
     * Unlike the earlier methods, errorHandler here receives the HttpException, so the caller can
     * inspect the failed response.
     */
    fun getAllEvent(limit : Int, offset : Int,
        successHandler: (EventResponse?) -> Unit, failureHandler: (Throwable?) -> Unit,
        errorHandler: (HttpException) -> Unit) {

        // The interface takes offset before limit, the reverse of this method's parameters. For
        // example, getAllEvent(10, 0) requests offset 0 with limit 10, so positional callers must
        // follow this method's order.
        val getAllEventRequest = restInterface.getAllEvent(offset, limit)

        getAllEventRequest?.enqueue(GetAllEventCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * Uses the same HttpException-aware error handler as getAllEvent, with no paging parameters.
     */
    fun getActiveMissions(
        successHandler: (ActiveMissions?) -> Unit, failureHandler: (Throwable?) -> Unit,
        errorHandler: (HttpException) -> Unit) {

        val getMissionsRequest = restInterface.getActiveMissions()

        getMissionsRequest?.enqueue(ActiveMissionsCallback(errorHandler, successHandler, this, failureHandler))
    }

    /**
     * The flow is cold: each collection emits Loading and then makes a fresh remoteSource request
     * for the given date. A successful collection sees Loading followed by one Success. A
     * token-expiry error leaves the collector with only Loading before completion.
     */
    override suspend fun getConnectedTimeMission(date : String): Flow<NetworkResponse<ConnectedTimeResponse>> {
        return flow {
            // Loading is emitted before the suspend call, so the collector can show progress
            // before any network work starts.
            emit(NetworkResponse.Loading)

            // This call runs on an IO thread because of flowOn below, even if the flow is
            // collected on the main thread.
            val mission = remoteSource.getConnectedTimeMission(date)

            when(mission){
                is NetworkResponse.Error -> {
                    // If the exception is null, its message is null and cannot match. In that case
                    // Error(null) is emitted rather than a token-expiry signal.
                    if (mission.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(mission.exception))
                }
                is NetworkResponse.Success -> {
                    // A new Success wrapping the same result is emitted, so the collector receives
                    // this flow's declared NetworkResponse type.
                    emit(NetworkResponse.Success(mission.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same Loading, fetch, then map sequence as getConnectedTimeMission, keyed by date, but
     * returning a MomentMessageCountResponse.
     */
    override suspend fun getCallMission(date : String): Flow<NetworkResponse<MomentMessageCountResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val mission = remoteSource.getCallMission(date)

            when(mission){
                is NetworkResponse.Error -> {
                    if (mission.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(mission.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(mission.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern for the call-count mission; a Loading value returned by remoteSource is
     * ignored, so only the initial Loading reaches the collector.
     */
    override suspend fun getCallCountMission(date : String): Flow<NetworkResponse<CallCountResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val mission = remoteSource.getCallCountMission(date)

            when(mission){
                is NetworkResponse.Error -> {
                    if (mission.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(mission.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(mission.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern for the NdcItemResponse mission. Any error other than the exact token message
     * is emitted with its original exception.
     */
    override suspend fun getNdcMission(date : String): Flow<NetworkResponse<NdcItemResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val mission = remoteSource.getNdcMission(date)

            when(mission){
                is NetworkResponse.Error -> {
                    if (mission.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(mission.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(mission.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern for collected beans. On token expiry, the token-expire value is posted from the
     * IO thread.
     */
    override suspend fun getBeansMission(date : String): Flow<NetworkResponse<CollectedBeans>> {
        return flow {
            emit(NetworkResponse.Loading)

            val mission = remoteSource.getBeansMission(date)

            when(mission){
                is NetworkResponse.Error -> {
                    if (mission.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(mission.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(mission.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the report once per collection, so collecting the returned flow twice files two
     * reports.
     */
    override suspend fun reportUser(systemUserReportRequest: SystemUserReportRequest): Flow<NetworkResponse<SystemUserReportResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val faceSend = remoteSource.reportUser(systemUserReportRequest)

            when(faceSend){
                is NetworkResponse.Error -> {
                    if (faceSend.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(faceSend.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(faceSend.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes no arguments; the result is a ShowFaceResponse, and errors follow the same token rule
     * as the other flows.
     */
    override suspend fun isFaceSend(): Flow<NetworkResponse<ShowFaceResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val faceSend = remoteSource.isFaceSend()

            when(faceSend){
                is NetworkResponse.Error -> {
                    if (faceSend.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(faceSend.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(faceSend.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * body is forwarded as it is.
     */
    override suspend fun faceDetect(body: FaceDetectVideoCallRequest): Flow<NetworkResponse<FaceDetectResponse>> {
        // Each collection sends one face-detect request, and the remote result is mapped with the
        // same token-expiry rule as the other flows.
        return flow {
            emit(NetworkResponse.Loading)

            val response = remoteSource.faceDetect(body)

            when(response){
                is NetworkResponse.Error -> {
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends one free-message trigger per collection. Retries by the caller re-collect the flow,
     * and every re-collection sends the request again.
     */
    override suspend fun freeMessage(data: TriggerFreeMessageRequest): Flow<NetworkResponse<FreeMessageResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val response = remoteSource.freeMessage(data)

            when(response){
                is NetworkResponse.Error -> {
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each collection sends one heartbeat and completes, so repeated heartbeats come from repeated
     * collection. Because the flows are cold, no request goes out until one is collected.
     */
    override suspend fun randomMatchHeartbeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): Flow<NetworkResponse<CallResponse>> {
        return flow {
            emit(NetworkResponse.Loading)

            val response = remoteSource.randomMatchHeartbeat(inAppCallHeartbeatRequest)

            when(response){
                is NetworkResponse.Error -> {
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.getTokenExpire().postValue(true)
                    } else emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

}
