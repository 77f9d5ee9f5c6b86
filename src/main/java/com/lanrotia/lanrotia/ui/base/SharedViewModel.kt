/*
 * Turns each screen request into one REST call or repository Flow and carries the answer back to
 * the screens. Most methods enqueue a Retrofit call with a callback object built from a repository
 * and this view model. A few build inline callbacks that write into the LiveData and StateFlow
 * fields declared here. Screens observe those fields, and several clear a value with null once
 * they have used it. The two Flow-based methods collect inside viewModelScope, so they stop when
 * the view model is cleared.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.SendGiftRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import com.lanrotia.lanrotia.data.requests.TriggerFreeMessageRequest
import com.lanrotia.lanrotia.data.requests.livestream.nudity.NudityRequest
import com.lanrotia.lanrotia.data.requests.livestream.nudity.NudityResponse
import com.lanrotia.lanrotia.data.response.BlockedResponse
import com.lanrotia.lanrotia.data.response.FeedbacksControlRequest
import com.lanrotia.lanrotia.data.response.FeedbacksControlResponse
import com.lanrotia.lanrotia.data.response.FeedbacksRequest
import com.lanrotia.lanrotia.data.response.GiftsResponse
import com.lanrotia.lanrotia.data.response.IACallResponse
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.WomanInCall
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.v2.CancelMatchRequest
import com.lanrotia.lanrotia.data.response.v2.CheckGame
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequest
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequestEvent
import com.lanrotia.lanrotia.data.response.v2.GameRequest
import com.lanrotia.lanrotia.data.response.v2.GameResponse
import com.lanrotia.lanrotia.data.response.v2.JoinGameRequest
import com.lanrotia.lanrotia.data.response.v2.NudityCheckPost
import com.lanrotia.lanrotia.data.response.v2.NudityCheckResponse
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view model shared by most screens: user look-ups, favourites, blocks, gifts, calls, reports,
 * notification counts, campaigns, the random-call list, call feedback, the in-call games and the
 * nudity checks. Results go out through LiveData written with postValue (Retrofit callbacks may
 * run off the main thread) or through StateFlows; failures go through the repositories'
 * checkTokenExpire, so an expired login token signs the user out instead of showing an error.
 */
class SharedViewModel(
    val repo: AllRepository,
    val repo2: AllRepository2,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context,
    val repoContract: AllRepository2Contract
) : ViewModel() {

    /** Error text for the screens; a screen may post null to clear it after showing it. */
    val errorResponse = MutableLiveData<String>()

    /** "error" asks the observing screen to show the camera settings dialog; "" clears it. */
    val openVideoCallError = MutableLiveData<String>()

    val gifts = MutableLiveData<GiftsResponse>()
    /**
     * A read-only view of gifts; both names refer to the same object, so a post to gifts reaches
     * observers of gifts_2.
     */
    val gifts_2: LiveData<GiftsResponse>
        get() = gifts

    val giftSentResponse = MutableLiveData<GiftsResponse>()
    val giftPurchasedSentResponse = MutableLiveData<GiftsResponse>()
    val giftPurchasedReceviredResponse = MutableLiveData<GiftsResponse>()

    val blockUserResponse = MutableLiveData<Boolean>()
    val blockedUserResponse = MutableLiveData<BlockedResponse>()

    /** Unread notification count; null when the server sent no count. */
    val unreadNotificationsCount = MutableLiveData<Int>()
    /**
     * The same object as unreadNotificationsCount, exposed read-only. notificationBadgeCount is a
     * separate holder, so writing one does not change the other.
     */
    val unreadNotificationsCount_2: LiveData<Int>
        get() = unreadNotificationsCount

    /** The same count for the Compose top bars, 0 when unknown. */
    val notificationBadgeCount: MutableIntState = mutableIntStateOf(0)

    /** The first campaign response that had a body; later ones are not posted. */
    val openCampaign = MutableLiveData<CampaignBannerResponse>()

    val womanJoinRandomCall = MutableLiveData<WomanRandomCall>()
    val womanLeaveRandomCallList = MutableLiveData<WomanRandomCall>()
    val isWomanInRandomCall_2 = MutableLiveData<WomanInCall>()
    val womanJoinErrorResponse = MutableLiveData<String>()
    val womanLeaveErrorResponse = MutableLiveData<String>()
    val womanStateErrorResponse = MutableLiveData<String>()

    /** The feedback control answer after a call; the observer posts null once it has used it. */
    val feedbacksControlResponse = MutableLiveData<FeedbacksControlResponse>()

    /** The partner uuid of a free message that the server accepted; cleared with null. */
    val triggerFreeMessageResponse = MutableLiveData<String>()

    /** The state of the last reportSystemUser call, set by ReportSystemUserCollector. */
    val _reportUser = MutableLiveData<BaseListUiState<SystemUserReportResponse>>()

    /** True when a nudity check found a child in the frame. */
    val childDetected = MutableLiveData<Boolean>()

    /** The latest user status pushed over the socket. */
    val _socketEventData = MutableStateFlow<SocketUpdateUserStatusData?>(null)
    val socketEventData: StateFlow<SocketUpdateUserStatusData?>
        get() = _socketEventData

    /** The match created by this side, null until createMatch succeeds. */
    val createGameResponse = MutableStateFlow<GameResponse?>(null)

    /** The game page to open once the match is joined. */
    val openWebViewGame = MutableStateFlow<String?>(null)

    /** The result the game page reported through the WebView bridge. */
    val endMatchRequest = MutableStateFlow<EndMatchRequestEvent?>(null)

    /** The signed-in user's Agora uid, null when no user is stored. */
    val currentAgoraUid: Int?
        get() = userManager.currentUser?.info?.agoraUid

    @JvmName("errorResponseLiveData")
    fun getErrorResponse(): MutableLiveData<String> = errorResponse

    /**
     * Fetches a user by uuid and hands it to onResult. Failures and error statuses are dropped,
     * so onResult runs only for a successful response with a body.
     */
    fun userInfo(user: String, onResult: (User) -> Unit) {
        // Each call enqueues its own request, so two quick calls can run onResult in either order.
        repo.restInterface.getUserInfo(user).enqueue(UserInfoCallback(repo, onResult))
    }

    fun addFavorite(userId: String) {
        repo.restInterface.postFavorites(userId).enqueue(AddFavoriteCallback(repo, this, this))
    }

    fun removeFavorite(userId: String) {
        // RemoveFavoriteCallback gets only repo, so nothing from this answer reaches the screens
        // through this view model.
        repo.restInterface.deleteFavorites(userId).enqueue(RemoveFavoriteCallback(repo))
    }

    fun blockUser(userId: String) {
        repo.restInterface.blockUser(userId).enqueue(BlockUserCallback(repo, this, this, this))
    }

    /** The callback clears the forced loading flag on every outcome. */
    fun unblockUser(userId: String) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.restInterface.undoBlockUser(userId).enqueue(UnblockUserCallback(repo, this))
    }

    fun getBlockedUsers(offset: Int, limit: Int) {
        // offset and limit are passed to the server as given; e.g. offset 20 with limit 10 asks
        // for the third page of ten.
        repo.restInterface.getBlockedUserList(offset, limit)
            .enqueue(BlockedUsersCallback(repo, this, this, this))
    }

    fun getGifts() {
        repo.restInterface.getGifts().enqueue(GiftsCallback(repo, this, this, this))
    }

    /**
     * Sends the gift with productId to userId. onResult gets the "gift sent" text on success;
     * errors go to errorResponse.
     */
    fun sendGift(userId: String, productId: String, onResult: (String) -> Unit) {
        // SendGiftRequest is filled through setters; productId and targetUserUuid are the only
        // fields set here.
        val request = SendGiftRequest()
        request.productId = productId
        request.targetUserUuid = userId
        repo.restInterface.sendGift(request).enqueue(SendGiftCallback(repo, onResult, this))
    }

    /** Multimedia gifts this user sent, posted to giftSentResponse; errors go to errorResponse. */
    fun giftSent() {
        repo.restInterface.getSentMultiMediaGifts().enqueue(object : Callback<GiftsResponse> {
            override fun onResponse(call: Call<GiftsResponse>, response: Response<GiftsResponse>) {
                // body() is null for error statuses, so one check covers both a failed status and
                // an empty body; either posts the generic network text.
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    giftSentResponse.postValue(body)
                } else {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<GiftsResponse>, t: Throwable) {
                // t.message is null for some throwables; toString() then passes the text "null" to
                // the check instead of failing.
                repo.checkTokenExpire(t.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })
    }

    fun giftPurchesedSent() {
        repo.restInterface.getSentGifts()
            .enqueue(GiftPurchasedSentCallback(repo, this, this, this))
    }

    fun giftPurchesedReceivered() {
        repo.restInterface.getReceivedGifts()
            .enqueue(GiftPurchasedReceivedCallback(repo, this, this, this))
    }

    /**
     * Starts a call to userId. type 0 is a voice call (inAppCall); null or any other value is a
     * video call (inAppVideoCall), the same rule CallUtil applies when it opens the call screen.
     * The loading flag is raised here and cleared by the callback on every outcome; error texts
     * go to loadingStateUtil.mainActivityError.
     */
    fun callUser(
        userId: String,
        type: Int? = 0,
        callInfoRequest: CallInfoRequest,
        onCallUserResponse: (IACallResponse) -> Unit
    ) {
        loadingStateUtil.loadingState.postValue(true)
        // == on Int? compares values and accepts null. For example, callUser(id, 1, ...) and
        // callUser(id, null, ...) both take the video path.
        if (type == 0) {
            repo.restInterface.inAppCall(userId, callInfoRequest)
                .enqueue(CallUserCallback(repo, this, this, onCallUserResponse, this))
        } else {
            repo.restInterface.inAppVideoCall(userId, callInfoRequest)
                .enqueue(CallUserVideoCallback(repo, this, this, onCallUserResponse, this))
        }
    }

    /** Sends the device language, e.g. "tr", as the user's language; the answer is ignored. */
    fun updateLang() {
        // language is the lower-case language code without the region, so tr-TR and tr-CY both
        // send tr.
        repo.restInterface.updateLang(Locale.getDefault().language).enqueue(UpdateLangCallback(repo))
    }

    fun getUnreadNotificationsCount() {
        repo.restInterface.getUnReadNotificationCount()
            .enqueue(UnreadNotificationsCountCallback(repo, this, this))
    }

    /** Loads the campaigns; only the first answer with a body reaches openCampaign. */
    fun getCampaigns() {
        repo.restInterface.getCampaigns().enqueue(CampaignsCallback(repo, this))
    }

    fun womanJoinRandomCall() {
        repo.restInterface.womanJoinTheRandomCall()
            .enqueue(WomanJoinRandomCallCallback(repo, this))
    }

    /**
     * Takes this user off the random-call list. The answer goes to womanLeaveRandomCallList; a 400
     * posts the server's message (or a fallback text) to womanLeaveErrorResponse.
     */
    fun womanLeaveRandomCallList() {
        repo.restInterface.womanLeaveTheRandomCallList().enqueue(object : Callback<WomanRandomCall> {
            override fun onResponse(call: Call<WomanRandomCall>, response: Response<WomanRandomCall>) {
                // Only 200 and 400 are handled. Any other status posts nothing to either field,
                // and a 200 with no body posts nothing too.
                when (response.code()) {
                    200 -> response.body()?.let { womanLeaveRandomCallList.postValue(it) }
                    400 -> {
                        val message = try {
                            // Expects an error body like {"header":{"error":{"message":"Already
                            // left"}}}, which posts "Already left". A missing body (the !!
                            // throws), malformed JSON or a missing key all fall back to the
                            // localized text.
                            JSONObject(response.errorBody()!!.string())
                                .getJSONObject("header")
                                .getJSONObject("error")
                                .getString("message")
                        } catch (e: Exception) {
                            context.getString(R.string.text_error_buy_validation)
                        }
                        womanLeaveErrorResponse.postValue(message)
                    }
                }
            }

            override fun onFailure(call: Call<WomanRandomCall>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString(), WomanLeaveRandomCallListFailure(t, this@SharedViewModel))
            }
        })
    }

    /**
     * Reports a user through the complaints endpoint. The state goes to reportUser and the loading
     * flag; success or error (with the error text) is also handed to the caller.
     */
    fun reportSystemUser(
        request: SystemUserReportRequest,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        // viewModelScope cancels the collection when the view model is cleared, so a report still
        // in flight then reaches neither callback.
        viewModelScope.launch {
            repoContract.reportUser(request).collect(ReportSystemUserCollector(this@SharedViewModel, error, success))
        }
    }

    /**
     * Asks the server for a free message to the user with this uuid; on success the uuid is posted
     * to triggerFreeMessageResponse.
     */
    fun freeMessage(uuid: String) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so calls for different uuids can finish in
            // either order, and the last uuid posted is the one observers see.
            repoContract.freeMessage(TriggerFreeMessageRequest(uuid))
                .collect(FreeMessageCollector(this@SharedViewModel, uuid))
        }
    }

    /** Asks whether the call with this Agora call id should be rated. */
    fun feedbacksControl(callId: Int) {
        val request = FeedbacksControlRequest(agora_call_id = callId)
        repo2.restInterface.feedbacksControl(request).enqueue(FeedbacksControlCallback(repo2, this))
    }

    /** Sends the call rating for the feedback with this id; the answer is ignored. */
    fun feedback(request: FeedbacksRequest, id: String) {
        // FeedbackCallback gets only repo2, so nothing from this answer reaches the screens
        // through this view model.
        repo2.restInterface.feedback(request, id).enqueue(FeedbackCallback(repo2))
    }

    /** onUserCanMatch gets whether the other user's app can play the game (null if unknown). */
    fun checkMatch(checkGame: CheckGame, onUserCanMatch: (Boolean?) -> Unit) {
        repo2.restInterface.checkVersion(checkGame).enqueue(CheckMatchCallback(onUserCanMatch))
    }

    /** Creates a match; a successful answer goes to createGameResponse. */
    fun createMatch(gameRequest: GameRequest) {
        repo2.restInterface.createMatch(gameRequest).enqueue(object : Callback<GameResponse> {
            override fun onResponse(call: Call<GameResponse>, response: Response<GameResponse>) {
                if (response.isSuccessful) {
                    // Error statuses and empty bodies leave createGameResponse as it was. Setting
                    // value on a StateFlow is allowed from any thread, so no switch is needed, and
                    // a value equal to the current one does not notify collectors again.
                    response.body()?.let { createGameResponse.value = it }
                }
            }

            override fun onFailure(call: Call<GameResponse>, t: Throwable) {
                repo2.checkTokenExpire(t.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })
    }

    /**
     * Joins a match. The answer's text is the address of the game page, which goes to
     * openWebViewGame for the call screen to load.
     */
    fun joinMatch(joinGameRequest: JoinGameRequest) {
        repo2.restInterface.joinMatch(joinGameRequest).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A non-2xx status leaves openWebViewGame unchanged and shows nothing.
                if (response.isSuccessful) {
                    val url = try {
                        // string() reads the whole body once and can throw on a broken connection,
                        // which yields null here. trim drops surrounding whitespace, so a body of
                        // only spaces or newlines becomes empty and is dropped below.
                        response.body()?.string()?.trim()
                    } catch (e: Exception) {
                        null
                    }
                    if (!url.isNullOrEmpty()) {
                        // StateFlow skips a value equal to the current one, so joining again with
                        // the same page address emits nothing until the value changes.
                        openWebViewGame.value = url
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                repo2.checkTokenExpire(t.message.toString()) {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }
        })
    }

    /** Cancels a match; onCancel gets the server's answer as text. */
    fun cancel(cancelMatchRequest: CancelMatchRequest, onCancel: (String) -> Unit) {
        repo2.restInterface.cancelMatch(cancelMatchRequest).enqueue(CancelMatchCallback(onCancel))
    }

    /** Reports the match result; the answer is ignored. */
    fun endMatch(endMatchRequest: EndMatchRequest) {
        // EndMatchCallback takes no arguments, so the answer cannot reach any field here.
        repo2.restInterface.endMatch(endMatchRequest).enqueue(EndMatchCallback())
    }

    /**
     * Sends a Base64 frame of a call for the nudity check. A child in the frame posts true to
     * childDetected.
     */
    fun sendNudityCheck(callId: Int, image: String) {
        // NudityCheckPost is filled through setters; call_id is the number that sendNudityControl
        // parses from text.
        val post = NudityCheckPost()
        // identifier is null when no user is stored, and the post then goes out with a null
        // user_id.
        post.user_id = userManager.currentUser?.info?.identifier
        post.call_id = callId
        post.image = image
        // The mime type says PNG; sendNudityControl encodes frames as PNG to match.
        post.mime_type = IMAGE_MIME_TYPE
        repo2.restInterface.checkNudity(post).enqueue(object : Callback<NudityCheckResponse> {
            override fun onResponse(
                call: Call<NudityCheckResponse>,
                response: Response<NudityCheckResponse>
            ) {
                // == true treats a missing body, a missing inner body and a null or false flag
                // alike: only an explicit true posts. Nothing in this class ever posts false.
                if (response.isSuccessful && response.body()?.body?.is_child_exists == true) {
                    childDetected.postValue(true)
                }
            }

            override fun onFailure(call: Call<NudityCheckResponse>, t: Throwable) {
                // An empty fallback: a failed check posts no error text.
                repo2.checkTokenExpire(t.message.toString()) {}
            }
        })
    }

    /**
     * Sends a Base64 frame of the live stream with this id for the stream nudity check. The server
     * closes a stream that fails it; a child in the frame also posts true to childDetected.
     */
    fun sendNudityCheck(image: String, streamId: Int?) {
        // stream_id is Int? and goes out as given, null included; user_id is null when no user is
        // stored.
        val request = NudityRequest(
            image = image,
            mime_type = IMAGE_MIME_TYPE,
            stream_id = streamId,
            user_id = userManager.currentUser?.info?.identifier
        )
        repo2.restInterface.checkStreamNudity(request).enqueue(object : Callback<NudityResponse> {
            override fun onResponse(call: Call<NudityResponse>, response: Response<NudityResponse>) {
                // Same rule as the call check: only an explicit true on is_child_exists posts.
                if (response.isSuccessful && response.body()?.body?.is_child_exists == true) {
                    childDetected.postValue(true)
                }
            }

            override fun onFailure(call: Call<NudityResponse>, t: Throwable) {
                repo2.checkTokenExpire(t.message.toString()) {}
            }
        })
    }

    /**
     * Encodes the frame as PNG and sends it for the call nudity check. callId is the call's id as
     * text; an empty or non-numeric one is sent as 0. Frames too small to hold an image are
     * skipped.
     */
    fun sendNudityControl(bitmap: Bitmap, callId: String) {
        try {
            // A new stream for each frame, so bytes from an earlier frame never mix into this
            // encoding.
            val stream = ByteArrayOutputStream()
            // PNG keeps every pixel whatever the quality value; the format has to agree with
            // IMAGE_MIME_TYPE, which is sent alongside.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // Base64.DEFAULT breaks the text into lines of 76 characters with newlines between
            // them, and the server gets that wrapped form.
            val encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            // A 0-byte stream encodes to "" (length 0) and is skipped, while any real frame is far
            // past 10 characters.
            if (encoded.length > 10) {
                // toIntOrNull maps "42" to 42, and "" or "abc" to null, which becomes 0.
                sendNudityCheck(callId.toIntOrNull() ?: 0, encoded)
            }
        } catch (e: Exception) {
            // Any exception, such as compress on a recycled bitmap, is printed and the frame is
            // dropped; nothing is posted to the screens.
            e.printStackTrace()
        }
    }

    /**
     * A private companion keeps the constant visible only inside SharedViewModel. It is shared by
     * both sendNudityCheck overloads so call and stream frames are labelled alike.
     */
    private companion object {
        const val IMAGE_MIME_TYPE = "image/png"
    }
}
