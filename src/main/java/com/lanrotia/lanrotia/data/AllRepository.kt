/*
 * Wraps a Retrofit REST interface in callback-style methods and a few coroutine Flow methods for
 * the app's network layer. Most callback methods send one request asynchronously with enqueue.
 * They hand the caller's success, failure and error lambdas, plus this repository, to a callback
 * object for that endpoint. A few methods build or rewrite the request body before sending.
 * checkTokenExpire turns the exact server message "invalid login-token" into a signal on
 * tokenUtil.tokenExpire, which the three token-checking Flow methods also post to. The suspend
 * methods return cold Flows from RemoteSource that emit Loading, then Success or Error, with the
 * work done on the IO dispatcher.
 */
package com.lanrotia.lanrotia.data

import android.content.Context

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.BuyProductRequest
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.requests.CheckUserNameRequest
import com.lanrotia.lanrotia.data.requests.DeleteChatRequest
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.requests.DeviceTokenRequest
import com.lanrotia.lanrotia.data.requests.EmailVerificationRequest
import com.lanrotia.lanrotia.data.requests.GoogleLoginRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.LoginRequest
import com.lanrotia.lanrotia.data.requests.NotificationsRequest
import com.lanrotia.lanrotia.data.requests.PhoneVerificationRequest
import com.lanrotia.lanrotia.data.requests.PostVersionRequest
import com.lanrotia.lanrotia.data.requests.ProductHistoryRequest
import com.lanrotia.lanrotia.data.requests.RegisterLoginEmailRequest
import com.lanrotia.lanrotia.data.requests.ReportUserRequest
import com.lanrotia.lanrotia.data.requests.SearchRequest
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.SendGiftRequest
import com.lanrotia.lanrotia.data.requests.UpdateEmailRequest
import com.lanrotia.lanrotia.data.requests.UpdatePhoneRequest
import com.lanrotia.lanrotia.data.requests.UpdateUserRequest
import com.lanrotia.lanrotia.data.requests.WithdrawRequestV2
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.requests.randommatch.RandomMatchCancelRequest
import com.lanrotia.lanrotia.data.requests.randommatch.RandomMatchUnansweredRequest
import com.lanrotia.lanrotia.data.response.AcceptRandomCallResponse
import com.lanrotia.lanrotia.data.response.BlockedResponse
import com.lanrotia.lanrotia.data.response.CallsV2Response
import com.lanrotia.lanrotia.data.response.CashOutsResponse
import com.lanrotia.lanrotia.data.response.CountryListResponse
import com.lanrotia.lanrotia.data.response.DeviceTokenResponse
import com.lanrotia.lanrotia.data.response.FavoritesResponse
import com.lanrotia.lanrotia.data.response.GiftsResponse
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.data.response.IACallResponse
import com.lanrotia.lanrotia.data.response.ImagesResponse
import com.lanrotia.lanrotia.data.response.NotificationHistoryReadResponse
import com.lanrotia.lanrotia.data.response.NotificationHistoryResponse
import com.lanrotia.lanrotia.data.response.NotificationsResponse
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.PaywallViewResponse
import com.lanrotia.lanrotia.data.response.ProductHistoryResponse
import com.lanrotia.lanrotia.data.response.ProductsResponse
import com.lanrotia.lanrotia.data.response.RandomCall
import com.lanrotia.lanrotia.data.response.ReasonTypesResponse
import com.lanrotia.lanrotia.data.response.RegionResponse
import com.lanrotia.lanrotia.data.response.SearchAutoResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.StatusResponse
import com.lanrotia.lanrotia.data.response.SubCommentsResponse
import com.lanrotia.lanrotia.data.response.SubsPacketDetailsResponse
import com.lanrotia.lanrotia.data.response.SubsPacketsResponse
import com.lanrotia.lanrotia.data.response.SystemInfoResponse
import com.lanrotia.lanrotia.data.response.UnreadNotificationCountResponse
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.data.response.UserSubResponse
import com.lanrotia.lanrotia.data.response.WomanInCall
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponse
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.charged.ChargedResponse
import com.lanrotia.lanrotia.data.response.onetoonetype.OneToOneScreenType
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchResponse
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchWrapperResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse
import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.TokenUtil

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The REST interface issues every callback-style request, and tokenUtil holds the shared
 * token-expired signal. remoteSource is a var, so it can be replaced after construction; the Flow
 * methods read it only when their flow is collected. The class implements AllRepositoryContract,
 * whose members are the suspend Flow methods marked override.
 */
class AllRepository(
    @get:JvmName("restInterface") val restInterface: RestInterface,
    val tokenUtil: TokenUtil,
    @get:JvmName("context") val context: Context,
    var remoteSource: RemoteSource
) : AllRepositoryContract {

    fun getRestInterface(): RestInterface = restInterface

    fun getContext(): Context = context

    /**
     * Asks the server to send a verification SMS to phoneNumber. The callback receives this
     * repository as well as the three handlers, so it can reach repository members such as
     * checkTokenExpire.
     */
    fun smsVerification(
        phoneNumber: String,
        successHandler: () -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // The device's current language code, such as "en", is read from the default Locale on
        // every call. A language change made while the app runs therefore applies to the next
        // request.
        restInterface.smsVerification(phoneNumber, Locale.getDefault().language).enqueue(
            SmsVerificationCallback(errorHandler, failureHandler, successHandler, this)
        )
    }

    /**
     * Success yields a Boolean for whether the number is already registered. The callback
     * constructor takes its arguments in the order errorHandler, repository, successHandler,
     * failureHandler. That order differs between callback classes in this file, so check it
     * against each constructor when editing.
     */
    fun checkPhoneNumberIsExist(
        phoneNumber: String,
        successHandler: (Boolean) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        restInterface.checkPhoneNumberIsExist(phoneNumber, Locale.getDefault().language).enqueue(
            CheckPhoneNumberIsExistCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    /**
     * Logs in with a LoginRequest and yields the server's User on success. registerWithPhone sends
     * the same request type to a different endpoint.
     */
    fun loginWithPhone(
        loginRequest: LoginRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        restInterface.loginUser(loginRequest).enqueue(
            LoginWithPhoneCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    /**
     * errorHandler takes no arguments here, so the caller learns only that an error response came
     * back, not its content.
     */
    fun getMyUserInfo(
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        restInterface.getMyUserInfo().enqueue(
            GetMyUserInfoCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun markNotificationHistoryRead(
        id: String,
        successHandler: (NotificationHistoryReadResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The ?. operator means that if markNotificationHistoryRead returns null, nothing is
        // enqueued and none of the three handlers is ever called. A caller waiting on a handler
        // would then get no signal at all. The same holds for every method below that uses ?.
        // before enqueue.
        restInterface.markNotificationHistoryRead(id)?.enqueue(
            MarkNotificationHistoryReadCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun markAllNotificationHistoryRead(
        successHandler: (NotificationHistoryReadResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Marks all notification history entries as read in one request. It yields the same
        // response type as the single-id version above.
        restInterface.markAllNotificationHistoryRead()?.enqueue(
            MarkAllNotificationHistoryReadCallback(
                errorHandler,
                successHandler,
                this,
                failureHandler
            )
        )
    }

    /**
     * Fetches the cash-out list. The handlers are passed through unchanged to CashOutsCallback.
     */
    fun getCashOuts(
        successHandler: (CashOutsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        restInterface.getCashOuts()?.enqueue(
            CashOutsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun postCashOutV2(
        request: WithdrawRequestV2,
        successHandler: (ResponseBody?) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (ResponseBody?) -> Unit
    ) {
        // Unlike most methods, errorHandler receives the raw, nullable ResponseBody, so the caller
        // can read the server's error payload itself.
        restInterface.postCashOutV2(request)?.enqueue(
            PostCashOutV2Callback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getNotificationsHistory(
        offset: Int,
        limit: Int,
        successHandler: (NotificationHistoryResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // offset and limit are forwarded unchanged, with no range check, so zero or negative
        // values reach the server as given.
        restInterface.getNotificationsHistory(offset, limit)?.enqueue(
            GetNotificationsHistoryCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun reasonTypes(
        successHandler: (ReasonTypesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The call is enqueued directly without ?., so a null return from reasonTypes() would
        // throw instead of being skipped.
        restInterface.reasonTypes().enqueue(
            ReasonTypesCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getImages(
        userId: String,
        successHandler: (ImagesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches the image list for userId. The response type is shared with getVideos.
        restInterface.getImages(userId)?.enqueue(
            GetImagesCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getVideos(
        userId: String,
        successHandler: (ImagesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Videos come from the getMultimedia endpoint but arrive as the same ImagesResponse type
        // that getImages uses.
        restInterface.getMultimedia(userId)?.enqueue(
            AllRepositoryGetVideosCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun deleteVideo(
        id: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Success yields the raw ResponseBody, so no typed result is parsed for video deletion.
        restInterface.deleteVideo(id)?.enqueue(
            DeleteVideoCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun deleteAccount(
        id: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Deletes the account identified by id. Success yields the raw ResponseBody.
        restInterface.deleteAccount(id)?.enqueue(
            DeleteAccountCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun deleteImage(
        id: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Deletes the image identified by id. Success yields the raw ResponseBody.
        restInterface.deleteImage(id)?.enqueue(
            DeleteImageCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun setProfilePicture(
        id: String,
        successHandler: (StatusResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sets the image identified by id as the profile picture. Success yields a StatusResponse
        // rather than a raw body.
        restInterface.setProfilePicture(id)?.enqueue(
            SetProfilePictureCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun v2RequestPassword(
        password: String,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Sends the password together with the default locale's language code, as smsVerification
        // does. Success yields the User.
        restInterface.v2RequestPassword(password, Locale.getDefault().language).enqueue(
            V2RequestPasswordCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    /**
     * Mutates the caller's SearchUsersRequest in place before sending it. The adjustments below
     * therefore remain on the object if the caller reuses it for later pages.
     */
    fun searchUsers(
        searchUserRequest: SearchUsersRequest,
        offset: Int,
        limit: Int,
        cameraFilter: Boolean,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The camera field is only ever set to true. When cameraFilter is false the existing value
        // is kept, so a request that once had it set stays camera-filtered.
        if (cameraFilter)
            searchUserRequest.camera = true
        // Any non-null, non-empty userName, even a single space, drops the country and gender
        // filters and widens the age range. For example, userName "abc" with country set and
        // ageFrom "18" goes out with country and gender null, ageFrom "0" and ageTo "80". A name
        // search is thus not narrowed by those filters.
        if (searchUserRequest.userName != "" && searchUserRequest.userName != null) {
            searchUserRequest.country = null
            searchUserRequest.gender = null
            searchUserRequest.ageTo = "80"
            searchUserRequest.ageFrom = "0"
        }

        restInterface.searchUsers(searchUserRequest, offset, limit)?.enqueue(
            SearchUsersCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun searchHotUsers(
        searchUserRequest: SearchUsersRequest,
        offset: Int,
        limit: Int,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Unlike searchUsers, the request is sent as given, with no rewriting of filters.
        restInterface.searchHotUsers(searchUserRequest, offset, limit)?.enqueue(
            SearchHotUsersCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun discoveryNew(
        offset: Int,
        limit: Int,
        filterRequest: FilterRequest,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The discovery methods share one shape: paging values plus a FilterRequest, each routed
        // to its own endpoint and callback class.
        restInterface.discoveryNew(offset, limit, filterRequest)?.enqueue(
            DiscoveryNewCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun discoveryPopular(
        offset: Int,
        limit: Int,
        filterRequest: FilterRequest,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        restInterface.discoveryPopular(offset, limit, filterRequest)?.enqueue(
            DiscoveryPopularCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun discoveryForYou(
        offset: Int,
        limit: Int,
        filterRequest: FilterRequest,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        restInterface.discoveryForYou(offset, limit, filterRequest)?.enqueue(
            DiscoveryForYouCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun discoveryNearBy(
        offset: Int,
        limit: Int,
        regions: FilterRequest,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The filter is passed first and the paging values after it, the reverse of the other
        // discovery calls. This follows the interface method's parameter order, so swapping it
        // would not compile only if the types differ.
        restInterface.discoveryNearBy(regions, offset, limit)?.enqueue(
            DiscoveryNearByCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun noneRegistered(
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Takes no parameters and yields a SearchResponse. It is routed to the noneRegistered
        // endpoint.
        restInterface.noneRegistered()?.enqueue(
            NoneRegisteredCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun systemInfo(
        successHandler: (SystemInfoResponse?) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The success handler accepts a nullable SystemInfoResponse, so callers must handle a null
        // result.
        restInterface.systemInfo()?.enqueue(
            SystemInfoCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun searchAutoComplete(
        searchRequest: SearchRequest,
        successHandler: (SearchAutoResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the SearchRequest for autocomplete suggestions. searchComplete sends the same
        // request type with paging values added.
        restInterface.searchAutoComplete(searchRequest)?.enqueue(
            SearchAutoCompleteCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getRegion(
        successHandler: (RegionResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The public name is singular, but the call goes to getRegions() and yields a
        // RegionResponse.
        restInterface.getRegions()?.enqueue(
            GetRegionCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun searchComplete(
        offset: Int,
        limit: Int,
        searchRequest: SearchRequest,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The SearchRequest comes first and the paging values after it, matching the interface's
        // parameter order.
        restInterface.searchComplete(searchRequest, offset, limit)?.enqueue(
            SearchCompleteCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun addFavorite(
        userId: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // track("Send Like") is called on MainActivity.mp before the request is enqueued. It
        // therefore runs whatever the request's outcome, and is skipped when mp is null.
        // removeFavorite has no matching call.
        MainActivity.mp?.track("Send Like")
        restInterface.postFavorites(userId)?.enqueue(
            AddFavoriteCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun removeFavorite(
        userId: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Removes userId from favorites. Success yields the raw ResponseBody.
        restInterface.deleteFavorites(userId)?.enqueue(
            RemoveFavoriteCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getWhoFavorites(
        offset: Int,
        limit: Int,
        successHandler: (FavoritesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Paged list of users who favorited the current user. getFavorites below is the list in
        // the other direction.
        restInterface.getWhoFavorites(offset, limit)?.enqueue(
            AllRepositoryGetWhoFavoritesCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getFavorites(
        offset: Int,
        limit: Int,
        successHandler: (FavoritesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Paged favorites list. Both favorites lists yield FavoritesResponse.
        restInterface.getFavorites(offset, limit)?.enqueue(
            FavoritesCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getBlockedUserList(
        offset: Int,
        limit: Int,
        successHandler: (BlockedResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Paged blocked-user list. offset and limit are forwarded unchanged.
        restInterface.getBlockedUserList(offset, limit)?.enqueue(
            BlockedUserListCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun callUser(
        userId: String,
        callInfoRequest: CallInfoRequest,
        successHandler: (IACallResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Starts an in-app call to userId with the given call info. errorHandler receives a
        // String, unlike the no-argument error handlers used by most list methods.
        restInterface.inAppCall(userId, callInfoRequest)?.enqueue(
            CallUserCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    fun callUserVideo(
        userId: String,
        callInfoRequest: CallInfoRequest,
        successHandler: (IACallResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Same as callUser but sent to the video-call endpoint. It yields the same IACallResponse
        // type.
        restInterface.inAppVideoCall(userId, callInfoRequest)?.enqueue(
            CallUserVideoCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    fun blockUser(
        userId: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Blocks userId. Success yields the raw ResponseBody.
        restInterface.blockUser(userId)?.enqueue(
            BlockUserCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun unblock(
        userId: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Reverses a block through undoBlockUser. Success yields the raw ResponseBody.
        restInterface.undoBlockUser(userId)?.enqueue(
            UnblockCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun updateStatus(
        status: String,
        successHandler: (StatusResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the status string as given. Success yields a StatusResponse.
        restInterface.updateStatus(status)?.enqueue(
            AllRepositoryUpdateStatusCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getGifts(
        successHandler: (GiftsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches the gift catalogue as a GiftsResponse.
        restInterface.getGifts()?.enqueue(
            GetGiftsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun sendGift(
        userId: String,
        giftId: String,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // A new SendGiftRequest is built on each call. giftId goes into productId and userId into
        // targetUserUuid; swapping the two arguments at the call site would send a mismatched
        // request.
        val giftRequest = SendGiftRequest()
        giftRequest.productId = giftId
        giftRequest.targetUserUuid = userId
        // SendGiftCallback takes successHandler first, unlike most callbacks here, so the argument
        // order must follow that constructor.
        restInterface.sendGift(giftRequest)?.enqueue(
            SendGiftCallback(successHandler, this, errorHandler, failureHandler)
        )
    }

    fun updateUser(
        user: UpdateUserRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit,
        specialError: (String) -> Unit
    ) {
        // Two error channels are passed in: specialError and errorHandler. Which one fires is
        // decided inside the callback, so callers must supply both.
        restInterface.updateUser(user)?.enqueue(
            AllRepositoryUpdateUserCallback(specialError, errorHandler, this, successHandler, failureHandler)
        )
    }

    fun emailVerification(
        request: EmailVerificationRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit,
        specialError: (String) -> Unit
    ) {
        // Like updateUser, this passes both specialError and errorHandler. Success yields a String
        // rather than a parsed object.
        restInterface.emailVerification(request).enqueue(
            EmailVerificationCallback(
                specialError,
                errorHandler,
                this,
                successHandler,
                failureHandler
            )
        )
    }

    fun getNotifications(
        successHandler: (NotificationsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches notification settings. setNotifications returns the same response type after an
        // update.
        restInterface.getNotifications()?.enqueue(
            GetNotificationsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun setNotifications(
        request: NotificationsRequest,
        successHandler: (NotificationsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the updated settings. Success yields the resulting NotificationsResponse.
        restInterface.updateNotifications(request)?.enqueue(
            SetNotificationsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getCallHistoryV2(
        offset: Int,
        limit: Int,
        successHandler: (CallsV2Response) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Paged call history from the V2 endpoint. offset and limit are forwarded unchanged.
        restInterface.getHistoryV2(offset, limit)?.enqueue(
            CallHistoryV2Callback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun denyCall(
        denyCallRequest: DenyCallRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends a deny for an incoming in-app call. Success yields the raw ResponseBody.
        restInterface.denyInAppCall(denyCallRequest)?.enqueue(
            DenyCallCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun countryList(
        successHandler: (CountryListResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Enqueued without ?., so a null Call from countryList() would throw rather than be
        // silently skipped.
        restInterface.countryList().enqueue(
            CountryListCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun inAppCallHeartbeat(
        inAppCallHeartbeatRequest: InAppCallHeartbeatRequest,
        successHandler: (HeartBeatResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (Int) -> Unit
    ) {
        // errorHandler receives an Int rather than a message, so callers branch on a numeric value
        // from the callback.
        restInterface.inAppCallHeartbeat(inAppCallHeartbeatRequest)?.enqueue(
            AllRepositoryInAppCallHeartbeatCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun postAppVersion(
        request: PostVersionRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Reports the app version in a PostVersionRequest. Success yields the raw ResponseBody.
        restInterface.postAppVersion(request)?.enqueue(
            PostAppVersionCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun videoCallStatus(
        status: Boolean,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the Boolean flag to the video-call status endpoint. voiceCallStatus below does the
        // same for voice.
        restInterface.videoCallStatus(status)?.enqueue(
            VideoCallStatusCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun voiceCallStatus(
        status: Boolean,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the Boolean flag to the voice-call status endpoint. Success yields the raw
        // ResponseBody.
        restInterface.voiceCallStatus(status)?.enqueue(
            VoiceCallStatusCallback(errorHandler, successHandler, this, failureHandler)
        )
    }


    fun updateLang(
        lang: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the language string as given, with no normalisation to the locale code used
        // elsewhere.
        restInterface.updateLang(lang)?.enqueue(
            AllRepositoryUpdateLangCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun updateDescription(
        request: UpdateUserRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String?) -> Unit
    ) {
        // Reuses UpdateUserRequest for the description endpoint. errorHandler takes a nullable
        // String, so callers must accept a missing message.
        restInterface.updateDescription(request)?.enqueue(
            UpdateDescriptionCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun reportUser(
        request: ReportUserRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the report as given. Success yields the raw ResponseBody.
        restInterface.reportUser(request)?.enqueue(
            ReportUserCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getUnreadNotificationsCount(
        successHandler: (UnreadNotificationCountResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches only the unread count, not the notifications themselves.
        restInterface.getUnReadNotificationCount()?.enqueue(
            GetUnreadNotificationsCountCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun updatePhone(
        request: UpdatePhoneRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // The phone and email update and verification methods below all pass successHandler first
        // and errorHandler second to their callbacks. Each yields a String on success.
        restInterface.updatePhone(request)?.enqueue(
            AllRepositoryUpdatePhoneCallback(successHandler, errorHandler, this, failureHandler)
        )
    }

    fun updateEmail(
        request: UpdateEmailRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Same shape as updatePhone, sent to the email update endpoint.
        restInterface.updateEmail(request)?.enqueue(
            AllRepositoryUpdateEmailCallback(successHandler, errorHandler, this, failureHandler)
        )
    }

    fun updatePhoneVerification(
        request: PhoneVerificationRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Verification step that follows updatePhone. It carries a PhoneVerificationRequest and
        // yields a String on success.
        restInterface.updatePhoneVerification(request)?.enqueue(
            AllRepositoryUpdatePhoneVerificationCallback(successHandler, errorHandler, this, failureHandler)
        )
    }

    fun updateEmailVerification(
        request: EmailVerificationRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Verification step that follows updateEmail. It reuses EmailVerificationRequest, the type
        // also sent by emailVerification and requestEmail.
        restInterface.updateEmailVerification(request)?.enqueue(
            AllRepositoryUpdateEmailVerificationCallback(successHandler, errorHandler, this, failureHandler)
        )
    }

    fun getPackages(
        lang: String,
        successHandler: (PackagesResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The lang argument is forwarded to getpackages, so the package list comes back for the
        // language the caller chooses.
        restInterface.getpackages(lang)?.enqueue(
            GetPackagesCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getProducts(
        successHandler: (ProductsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches the product list. buyProducts below sends a purchase request.
        restInterface.getProducts()?.enqueue(
            GetProductsCallback(errorHandler, successHandler, this, failureHandler)
        )

    }

    fun deleteChat(
        deleteChatRequest: DeleteChatRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Deletes a chat described by deleteChatRequest. Success yields the raw ResponseBody.
        restInterface.deleteChat(deleteChatRequest)?.enqueue(
            DeleteChatCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun buyProducts(
        buyProductRequest: BuyProductRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // BuyProductsCallback, like SendGiftCallback, takes successHandler before the repository
        // and errorHandler.
        restInterface.buyProducts(buyProductRequest)?.enqueue(
            BuyProductsCallback(successHandler, this, errorHandler, failureHandler)
        )
    }

    fun deviceToken(
        request: DeviceTokenRequest,
        successHandler: (String) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Uses an inline anonymous Callback instead of a named callback class, so its behaviour is
        // defined entirely here.
        restInterface.setDeviceToken(request)?.enqueue(object : Callback<DeviceTokenResponse> {
            override fun onFailure(call: Call<DeviceTokenResponse>, t: Throwable) {
                // t is declared non-null, but t?.message may be null; toString() then yields the
                // text "null". That never equals "invalid login-token", so a failure without a
                // message always reaches failureHandler.
                checkTokenExpire(t?.message.toString()) { failureHandler(t) }
            }

            override fun onResponse(
                call: Call<DeviceTokenResponse>,
                response: Response<DeviceTokenResponse>
            ) {

            }
        })
    }

    /**
     * Fetches another user's profile by id. When the guard below rejects the id, no request is
     * sent and no handler is called.
     */
    fun getUserInfo(
        id: String,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // replaceAfter keeps everything up to and including the first space, and returns the id
        // unchanged when there is no space. Only an empty id therefore fails the check: "" stays
        // "" and is skipped, "u1" stays "u1", and "a b" becomes "a ", which is still non-empty.
        // The full, unmodified id is what gets sent.
        if (id.replaceAfter(" ", "") != "") {
            restInterface.getUserInfo(id)?.enqueue(
                GetUserInfoCallback(errorHandler, successHandler, this, failureHandler)
            )
        }
    }

    fun googleLogin(
        request: GoogleLoginRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Enqueued without ?.; success yields the logged-in User.
        restInterface.googleLogin(request)
            .enqueue(AllRepositoryGoogleLoginCallback(errorHandler, successHandler, this, failureHandler))
    }

    fun facebookLogin(
        request: GoogleLoginRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the same GoogleLoginRequest type to the facebookLogin endpoint, with its own
        // callback class.
        restInterface.facebookLogin(request)
            .enqueue(FacebookLoginCallback(errorHandler, successHandler, this, failureHandler))
    }

    fun requestEmail(
        request: EmailVerificationRequest,
        successHandler: () -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Success takes no arguments, so the caller learns only that the request was accepted.
        restInterface.requestEmail(request)
            .enqueue(RequestEmailCallback(successHandler, errorHandler, this, failureHandler))
    }

    fun loginWithEmail(
        request: RegisterLoginEmailRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Email login yields the User. registerWithEmail sends the same RegisterLoginEmailRequest
        // type to the register endpoint.
        restInterface.loginEmail(request)
            .enqueue(LoginWithEmailCallback(errorHandler, this, successHandler, failureHandler))
    }

    fun registerWithEmail(
        request: RegisterLoginEmailRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Email registration. The argument order matches loginWithEmail's callback.
        restInterface.registerEmail(request)
            .enqueue(RegisterWithEmailCallback(errorHandler, this, successHandler, failureHandler))

    }

    fun registerWithPhone(
        loginRequest: LoginRequest,
        successHandler: (User) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Registration reuses LoginRequest, the same type loginWithPhone sends, but calls
        // registerUser.
        restInterface.registerUser(loginRequest).enqueue(
            RegisterWithPhoneCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    /**
     * Exact, case-sensitive comparison against "invalid login-token". On a match it posts true to
     * the shared tokenExpire signal and does not run notTokenProblem, so the caller's own failure
     * handling is skipped for that case. Any other text, including "null", runs notTokenProblem.
     */
    fun checkTokenExpire(error: String, notTokenProblem: () -> Unit) {
        if (error == "invalid login-token") {
            tokenUtil.tokenExpire.postValue(true)
        } else {
            notTokenProblem()
        }
    }

    fun setCallType(
        type: String,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sends the call type string as given. Success yields the raw ResponseBody.
        restInterface.setCallType(type)?.enqueue(
            SetCallTypeCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun logout(
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Ends the session on the server. Success yields the raw ResponseBody.
        restInterface.logout()?.enqueue(
            LogoutCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun productHistory(
        productId: String,
        successHandler: (ProductHistoryResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Builds a fresh ProductHistoryRequest on each call, setting only productId.
        val request = ProductHistoryRequest()
        request.productId = productId
        restInterface.productHistory(request)?.enqueue(
            ProductHistoryCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun giftSents(
        successHandler: (GiftsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // The "gift sents" list comes from getSentMultiMediaGifts, not getSentGifts, which
        // giftPurchesedSent uses. All three gift-history methods yield GiftsResponse.
        restInterface.getSentMultiMediaGifts()?.enqueue(
            AllRepositoryGiftSentsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun giftPurchesedSent(
        successHandler: (GiftsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Sent purchased gifts come from getSentGifts.
        restInterface.getSentGifts()?.enqueue(
            AllRepositoryGiftPurchesedSentCallback(
                errorHandler,
                successHandler,
                this,
                failureHandler
            )
        )
    }

    fun giftPurchesedReceivered(
        successHandler: (GiftsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Received purchased gifts come from getReceivedGifts.
        restInterface.getReceivedGifts()?.enqueue(
            AllRepositoryGiftPurchesedReceivedCallback(
                errorHandler, successHandler, this, failureHandler
            )
        )
    }

    fun joinTheRandomCall(
        successHandler: (RandomCall) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Joins the random call queue and yields a RandomCall on success.
        restInterface.joinTheRandomCall()?.enqueue(
            JoinTheRandomCallCallback(
                errorHandler, this, successHandler, failureHandler
            )
        )
    }

    fun acceptRandomCall(
        id: String,
        successHandler: (AcceptRandomCallResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Enqueued without ?.; the id is forwarded as given.
        restInterface.acceptRandomCall(id).enqueue(
            AcceptRandomCallCallback(
                errorHandler, this, successHandler, failureHandler
            )
        )
    }

    fun womanJoinTheRandomCall(
        successHandler: (WomanRandomCall) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Joins the random call list and yields a WomanRandomCall on success.
        restInterface.womanJoinTheRandomCall()?.enqueue(
            WomanJoinTheRandomCallCallback(
                errorHandler, this, successHandler, failureHandler
            )
        )
    }

    fun womanLeaveTheRandomCallList(
        successHandler: (WomanRandomCall) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Leaving the list yields the same WomanRandomCall type that joining does.
        restInterface.womanLeaveTheRandomCallList()?.enqueue(
            WomanLeaveTheRandomCallListCallback(
                errorHandler, this, successHandler, failureHandler
            )
        )
    }

    fun isWomanInRandomCall(
        successHandler: (WomanInCall) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Queries whether the user is in a random call and yields a WomanInCall.
        restInterface.isWomanInRandomCall()?.enqueue(
            IsWomanInRandomCallCallback(
                errorHandler, this, successHandler, failureHandler
            )
        )
    }

    fun getCampaigns(
        successHandler: (CampaignBannerResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Fetches campaign banners as a CampaignBannerResponse.
        restInterface.getCampaigns()?.enqueue(
            CampaignsCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    fun showCampaign(
        campaignId: CampaignRequest,
        successHandler: (CampaignBannerResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Despite its name, campaignId is a whole CampaignRequest, which is forwarded unchanged.
        restInterface.showCampaign(campaignId).enqueue(
            ShowCampaignCallback(errorHandler, this, successHandler, failureHandler)
        )
    }

    fun getVideoUsers(
        offset: Int,
        limit: Int,
        successHandler: (SearchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Paged list of video users. offset and limit are forwarded unchanged.
        restInterface.getVideoUsers(offset, limit)?.enqueue(
            GetVideoUsersCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getSubPackets(
        successHandler: (SubsPacketsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches subscription packets. getSubPacketDetails below fetches their details from a
        // separate endpoint.
        restInterface.getSubPackets()?.enqueue(
            GetSubPacketsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getSubComments(
        successHandler: (SubCommentsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches subscription comments as a SubCommentsResponse.
        restInterface.getSubComments()?.enqueue(
            GetSubCommentsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    /**
     * Calls getUserSubscription and yields a UserSubResponse.
     */
    fun getUserSub(
        successHandler: (UserSubResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        restInterface.getUserSubscription()?.enqueue(
            GetUserSubCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun checkUserName(
        checkUserNameRequest: CheckUserNameRequest,
        successHandler: (ResponseBody) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorCodeHandler: (Int, String?) -> Unit
    ) {
        // errorCodeHandler receives an Int together with a nullable String, so callers can branch
        // on the code and read the message when there is one.
        restInterface.checkUserName(checkUserNameRequest)?.enqueue(
            CheckUserNameCallback(errorCodeHandler, successHandler, this, failureHandler)
        )
    }

    fun getSubPacketDetails(
        successHandler: (SubsPacketDetailsResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Calls getSubPacketsDetails and yields a SubsPacketDetailsResponse.
        restInterface.getSubPacketsDetails()?.enqueue(
            GetSubPacketDetailsCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun getCharged(
        successHandler: (ChargedResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: () -> Unit
    ) {
        // Fetches charged data as a ChargedResponse.
        restInterface.getCharged()?.enqueue(
            ChargedCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    override suspend fun getUserList(endpointType: Int): Flow<NetworkResponse<SearchResponse>> {
        // The flow is cold: nothing runs until it is collected, and each collection makes a new
        // remote call. flowOn(Dispatchers.IO) moves the builder, including the remote call and its
        // emits, onto the IO dispatcher, while the collector keeps its own context.
        return flow {
            // Loading is emitted before the suspending remote call, so a collector can show
            // progress straight away.
            emit(NetworkResponse.Loading)
            // remoteSource is read when the flow is collected, not when getUserList is called. A
            // replacement assigned to the var in between is therefore the one used.
            val response = remoteSource.getUserList(endpointType)
            when (response) {
                is NetworkResponse.Error -> {
                    // On the token message the flow posts true to tokenExpire and emits nothing
                    // more. The collector then sees only Loading followed by completion, with no
                    // Error. Any other error, including one whose exception is null, is re-emitted
                    // as Error.
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.tokenExpire.postValue(true)
                    } else
                        emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    // The result is re-wrapped in a new Success. A Loading value returned by the
                    // remote source is dropped, since its branch does nothing.
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getOneToOneTypes(): Flow<NetworkResponse<OneToOneScreenType>> {
        // Same Loading, then Success or Error, pattern as getUserList, including the token-expiry
        // handling.
        return flow {
            emit(NetworkResponse.Loading)
            val response = remoteSource.getOneToOneTypes()
            when (response) {
                is NetworkResponse.Error -> {
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.tokenExpire.postValue(true)
                    } else
                        emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getBohoClubItem(): Flow<NetworkResponse<BohoClubResponse>> {
        // Same pattern as getUserList: the token message posts to tokenExpire instead of emitting
        // Error.
        return flow {
            emit(NetworkResponse.Loading)
            val response = remoteSource.getBohoClubItem()
            when (response) {
                is NetworkResponse.Error -> {
                    if (response.exception?.message == "invalid login-token") {
                        tokenUtil.tokenExpire.postValue(true)
                    } else
                        emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun sendFace(faceDetectRequest: FaceDetectRequest): Flow<NetworkResponse<FaceDetectResponse>> {
        // Unlike the three methods above, there is no token check here: every error, including
        // "invalid login-token", reaches the collector as Error.
        return flow {
            emit(NetworkResponse.Loading)
            val response = remoteSource.sendFace(faceDetectRequest)
            when (response) {
                is NetworkResponse.Error -> {
                    emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun paywallView(type: String): Flow<NetworkResponse<PaywallViewResponse>> {
        // Like sendFace, errors are always emitted and tokenExpire is never posted.
        return flow {
            emit(NetworkResponse.Loading)
            val response = remoteSource.paywallView(type)
            when (response) {
                is NetworkResponse.Error -> {
                    emit(NetworkResponse.Error(response.exception))
                }
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.result))
                }
                is NetworkResponse.Loading -> {}
            }
        }.flowOn(Dispatchers.IO)
    }


    fun getRandomMatchNext(
        successHandler: (RandomMatchWrapperResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // Enqueued without ?.; success yields a RandomMatchWrapperResponse.
        restInterface.getRandomMatchNext().enqueue(
            GetRandomMatchNextCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    fun callRandomMatchUser(
        uuid: String?,
        successHandler: (RandomMatchResponse) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // uuid is nullable and forwarded as is, so a null value is passed through to the
        // interface.
        restInterface.callRandomMatchUser(uuid).enqueue(
            CallRandomMatchUserCallback(errorHandler, successHandler, this, failureHandler)
        )
    }

    /**
     * successHandler takes Any?, so the caller gets whatever the callback produces without a
     * specific type.
     */
    fun cancelRandomMatch(
        request: RandomMatchCancelRequest,
        successHandler: (Any?) -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        // CancelRandomMatchCallback takes successHandler first, then errorHandler, then the
        // repository.
        restInterface.cancelRandomMatch(request).enqueue(
            CancelRandomMatchCallback(successHandler, errorHandler, this, failureHandler)
        )
    }

    /**
     * Success takes no arguments, so the caller learns only that the server accepted the report.
     */
    fun unansweredRandomMatch(
        request: RandomMatchUnansweredRequest,
        successHandler: () -> Unit,
        failureHandler: (Throwable?) -> Unit,
        errorHandler: (String) -> Unit
    ) {
        restInterface.unansweredRandomMatch(request).enqueue(
            UnansweredRandomMatchCallback(successHandler, errorHandler, this, failureHandler)
        )
    }
}
