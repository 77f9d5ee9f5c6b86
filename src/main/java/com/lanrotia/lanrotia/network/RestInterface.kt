/*
 * Declares the app's HTTP API as a Retrofit service: each method is bound to one endpoint by its
 * HTTP-method annotation, and its path, query and body parameters fill in that request. Methods
 * come in two styles. Those returning Call<T> do nothing until the caller runs execute or enqueue.
 * The suspend methods send the request when called and return the decoded body, throwing if the
 * call fails. Paths starting with "/" are resolved from the host root, while the rest are appended
 * to the base URL's path. Every method sends a JSON Content-Type header, and the interface holds
 * no state of its own, so calls are independent apart from what the server keeps.
 */
package com.lanrotia.lanrotia.network

import com.lanrotia.lanrotia.data.requests.BuyProductRequest
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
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
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.requests.livestream.StreamGoalsRequest
import com.lanrotia.lanrotia.data.requests.livestream.VoiceRoomGoalsRequest
import com.lanrotia.lanrotia.data.requests.randommatch.RandomMatchCancelRequest
import com.lanrotia.lanrotia.data.requests.randommatch.RandomMatchUnansweredRequest
import com.lanrotia.lanrotia.data.response.AcceptRandomCallResponse
import com.lanrotia.lanrotia.data.response.BlockedResponse
import com.lanrotia.lanrotia.data.response.CallsV2Response
import com.lanrotia.lanrotia.data.response.CashOutsResponse
import com.lanrotia.lanrotia.data.response.CheckPhoneNumberResponse
import com.lanrotia.lanrotia.data.response.CountryListResponse
import com.lanrotia.lanrotia.data.response.DeviceTokenResponse
import com.lanrotia.lanrotia.data.response.FavoritesResponse
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.GiftsResponse
import com.lanrotia.lanrotia.data.response.HeartBeatResponse
import com.lanrotia.lanrotia.data.response.IACallResponse
import com.lanrotia.lanrotia.data.response.ImagesResponse
import com.lanrotia.lanrotia.data.response.NotificationHistoryReadResponse
import com.lanrotia.lanrotia.data.response.NotificationHistoryResponse
import com.lanrotia.lanrotia.data.response.NotificationsResponse
import com.lanrotia.lanrotia.data.response.PackagesResponse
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
import com.lanrotia.lanrotia.data.response.VerificationResponse
import com.lanrotia.lanrotia.data.response.WomanInCall
import com.lanrotia.lanrotia.data.response.WomanRandomCall
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.campaign.CampaignBannerResponse
import com.lanrotia.lanrotia.data.response.charged.ChargedResponse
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
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchWrapperResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RestInterface {

    @Headers("Content-Type: application/json")
    @PUT("userprofiles/lang/{lang}")
    fun updateLang(@Path("lang") lang: String
    ): Call<ResponseBody>

    /**
     * The leading slash makes Retrofit drop any path in the base URL, so this always hits
     * "/api/v2/…" at the host root. A base URL whose path ends in "/v1/" still yields
     * "/api/v2/userprofiles/callType/{type}".
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v2/userprofiles/callType/{type}")
    fun setCallType(@Path("type") type: String) : Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("users/phonecheck/{phone_number}")
    fun checkPhoneNumberIsExist(@Path("phone_number") phoneNumber: String,
                                @Query("lang") lang: String
    ): Call<CheckPhoneNumberResponse>

    /**
     * Same request shape as checkPhoneNumberIsExist, with the number in the path, lang in the
     * query and an empty POST body, but the reply is decoded into a User instead.
     */
    @Headers("Content-Type: application/json")
    @POST("users/verification/{phone_number}")
    fun smsVerification(@Path("phone_number") phoneNumber: String,
                        @Query("lang") lang: String): Call<User>

    /**
     * The request object is turned into the JSON body by the Retrofit converter. The parameter
     * name has no effect on the wire, because only the annotation matters.
     */
    @Headers("Content-Type: application/json")
    @POST("users/email-verification")
    fun emailVerification(@Body email: EmailVerificationRequest): Call<VerificationResponse>


    /**
     * Sends the same SearchRequest body type as searchComplete, but to a path with no paging
     * segments, so the server alone decides how many suggestions come back.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/auto-complete")
    fun searchAutoComplete(@Body username: SearchRequest): Call<SearchAutoResponse>

    /**
     * Offset and limit are written into the path in that order. For example, offSet=20 and
     * limit=10 give "users/list/5/20/10". The fixed segment before them is what separates this
     * endpoint from the other "users/list/N" variants in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/5/{offset}/{limit}")
    fun searchComplete(@Body username: SearchRequest,
                       @Path("offset") offSet: Int,
                       @Path("limit") limit: Int): Call<SearchResponse>

    /**
     * Paged the same way as searchComplete, with offset then limit as path segments, but with a
     * SearchUsersRequest body and the "hot-users" route.
     */
    @Headers("Content-Type: application/json")
    @POST("users/hot-users/{offset}/{limit}")
    fun searchHotUsers(@Body searchUsersRequest: SearchUsersRequest,
                  @Path("offset") offSet: Int,
                  @Path("limit") limit: Int): Call<SearchResponse>

    /**
     * Same body type and paging as searchHotUsers, and decoded into the same SearchResponse, but
     * it goes to the "logged" route.
     */
    @Headers("Content-Type: application/json")
    @POST("users/logged/{offset}/{limit}")
    fun searchUsers(@Body searchUsersRequest: SearchUsersRequest,
                    @Path("offset") offSet: Int,
                    @Path("limit") limit: Int): Call<SearchResponse>

    /**
     * A POST with no body and no paging segments, so every call produces an identical request.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/6")
    fun noneRegistered(): Call<SearchResponse>

    /**
     * The paging values are the only inputs, and the POST body is sent empty.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/7/{offset}/{limit}")
    fun getVideoUsers(@Path("offset") offSet: Int,
                      @Path("limit") limit: Int): Call<SearchResponse>

    /**
     * The discovery methods differ only in the fixed list segment. Each one sends the
     * FilterRequest as the JSON body and the paging values in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/1/{offset}/{limit}")
    fun discoveryNew(@Path("offset") offSet: Int,
                     @Path("limit") limit: Int,
                     @Body filterRequest: FilterRequest): Call<SearchResponse>

    /**
     * Identical in shape to discoveryNew, changing only the fixed list segment in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/2/{offset}/{limit}")
    fun discoveryPopular(@Path("offset") offSet: Int,
                         @Path("limit") limit: Int,
                         @Body filterRequest: FilterRequest): Call<SearchResponse>

    /**
     * Identical in shape to discoveryNew, changing only the fixed list segment in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/3/{offset}/{limit}")
    fun discoveryForYou(@Path("offset") offSet: Int,
                        @Path("limit") limit: Int,
                        @Body filterRequest: FilterRequest): Call<SearchResponse>

    /**
     * The body parameter comes first here, unlike the other discovery methods. Retrofit places
     * each value by its annotation and name, not by argument position, so the URL layout is the
     * same.
     */
    @Headers("Content-Type: application/json")
    @POST("users/list/4/{offset}/{limit}")
    fun discoveryNearBy(@Body regions: FilterRequest,
                        @Path("offset") offSet: Int,
                        @Path("limit") limit: Int): Call<SearchResponse>

    /**
     * A GET with no parameters. The Content-Type header is still sent even though there is no
     * body.
     */
    @Headers("Content-Type: application/json")
    @GET("users/list/nearby-regions")
    fun getRegions(): Call<RegionResponse>

    /**
     * Removes an item under the "multimedia/videos" route. deleteImage uses a separate "images"
     * route, so an id from one is not routed to the other.
     */
    @Headers("Content-Type: application/json")
    @DELETE("multimedia/videos/{imageUuid}")
    fun deleteVideo(@Path("imageUuid") imageUuid: String): Call<ResponseBody>

    /**
     * The Boolean is turned into text for the path, so true gives "userprofiles/camera-on/true"
     * and false gives ".../false".
     */
    @Headers("Content-Type: application/json")
    @PUT("userprofiles/camera-on/{type}")
    fun videoCallStatus(@Path("type") type: Boolean): Call<ResponseBody>

    /**
     * Same true/false path encoding as videoCallStatus, but on the voice route.
     */
    @Headers("Content-Type: application/json")
    @PUT("userprofiles/voice-on/{type}")
    fun voiceCallStatus(@Path("type") type: Boolean): Call<ResponseBody>

    /**
     * The image id becomes a path segment, and the PUT is sent with an empty body. Unlike most
     * setters here, the reply is parsed into a StatusResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("userprofiles/profileImage/{imageUuid}")
    fun setProfilePicture(@Path("imageUuid") imageUuid: String): Call<StatusResponse>

    /**
     * The withdrawal details go only in the JSON body. The reply is returned raw and unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("payments/cashout-request")
    fun postCashOutV2(@Body request: WithdrawRequestV2): Call<ResponseBody>

    /**
     * Shares its path with deleteFavorites, so only the HTTP method (POST here, DELETE there)
     * tells the server whether to add or remove the favorite.
     */
    @Headers("Content-Type: application/json")
    @POST("favorites/{targetUserUuid}")
    fun postFavorites(@Path("targetUserUuid") targetUserId: String): Call<ResponseBody>

    /**
     * The DELETE counterpart of postFavorites on the same path.
     */
    @Headers("Content-Type: application/json")
    @DELETE("favorites/{targetUserUuid}")
    fun deleteFavorites(@Path("targetUserUuid") targetUserId: String): Call<ResponseBody>

    /**
     * Paged by path segments like the other lists. It decodes into the same FavoritesResponse type
     * as getWhoFavorites, which uses the "searchby" route.
     */
    @Headers("Content-Type: application/json")
    @GET("favorites/search/{offset}/{limit}")
    fun getFavorites(@Path("offset") offSet: Int,
                     @Path("limit") limit: Int): Call<FavoritesResponse>

    /**
     * Same paging and response type as getFavorites, on the "searchby" route.
     */
    @Headers("Content-Type: application/json")
    @GET("favorites/searchby/{offset}/{limit}")
    fun getWhoFavorites(@Path("offset") offSet: Int,
                        @Path("limit") limit: Int): Call<FavoritesResponse>

    /**
     * Paged by offset then limit in the path. For example, 0 and 50 give "blocks/search/0/50".
     */
    @Headers("Content-Type: application/json")
    @GET("blocks/search/{offset}/{limit}")
    fun getBlockedUserList(@Path("offset") offSet: Int,
                           @Path("limit") limit: Int): Call<BlockedResponse>

    /**
     * A PUT with no id and an empty body. It targets the bare "notifications" route, whereas
     * markNotificationHistoryRead appends one id.
     */
    @Headers("Content-Type: application/json")
    @PUT("notifications")
    fun markAllNotificationHistoryRead(): Call<NotificationHistoryReadResponse>

    /**
     * The notification id is appended as one path segment. The reply uses the same type as the
     * mark-all call.
     */
    @Headers("Content-Type: application/json")
    @PUT("notifications/{notificationUuid}")
    fun markNotificationHistoryRead(@Path("notificationUuid") notificationUuid: String): Call<NotificationHistoryReadResponse>

    /**
     * Offset and limit are path segments, so they are part of the URL rather than a query string.
     */
    @Headers("Content-Type: application/json")
    @GET("notifications/{offset}/{limit}")
    fun getNotificationsHistory(@Path("offset") offSet: Int,
                                @Path("limit") limit: Int): Call<NotificationHistoryResponse>

    /**
     * A GET whose reply is parsed into its own count type instead of the history list.
     */
    @Headers("Content-Type: application/json")
    @GET("notifications/notread")
    fun getUnReadNotificationCount(): Call<UnreadNotificationCountResponse>

    /**
     * The status text is URL-encoded into a single path segment, so a value containing a slash
     * stays one segment instead of adding a level.
     */
    @Headers("Content-Type: application/json")
    @PUT("userprofiles/onlineStatus/{onlineStatus}")
    fun updateStatus(@Path("onlineStatus") onlineStatus: String): Call<StatusResponse>

    /**
     * Forms a pair with undoBlockUser on the same path, told apart only by POST versus DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("blocks/{targetUserUuid}")
    fun blockUser(@Path("targetUserUuid") targetUserUuid: String): Call<ResponseBody>

    /**
     * The DELETE counterpart of blockUser on the same path.
     */
    @Headers("Content-Type: application/json")
    @DELETE("blocks/{targetUserUuid}")
    fun undoBlockUser(@Path("targetUserUuid") targetUserUuid: String): Call<ResponseBody>

    /**
     * Sends the same UpdateUserRequest type as updateUser, but to "userprofiles", and leaves the
     * reply unparsed.
     */
    @Headers("Content-Type: application/json")
    @PUT("userprofiles")
    fun updateDescription(@Body updateUserRequest: UpdateUserRequest): Call<ResponseBody>

    /**
     * A fixed path with no parameters, decoded into the same User type that getUserInfo returns
     * for any id.
     */
    @Headers("Content-Type: application/json")
    @GET("users/me")
    fun getMyUserInfo(): Call<User>

    /**
     * Takes the same body type as updateDescription, but PUTs it to "users" and decodes the reply
     * as a User.
     */
    @Headers("Content-Type: application/json")
    @PUT("users")
    fun updateUser(@Body updateUserRequest: UpdateUserRequest): Call<User>

    /**
     * The id is inserted as the last path segment and URL-encoded.
     */
    @Headers("Content-Type: application/json")
    @GET("users/{uuid}")
    fun getUserInfo(@Path("uuid") id: String): Call<User>

    /**
     * Takes the same LoginRequest type as loginUser. The two differ only in the path they POST to.
     */
    @Headers("Content-Type: application/json")
    @POST("users")
    fun registerUser(@Body loginRequest: LoginRequest): Call<User>

    /**
     * Both this and emailVerification send an EmailVerificationRequest and expect a
     * VerificationResponse. Only the path differs.
     */
    @Headers("Content-Type: application/json")
    @POST("users/email-request-pincode")
    fun requestEmail(@Body email: EmailVerificationRequest): Call<VerificationResponse>

    /**
     * Uses the same body type as loginEmail, and only the path tells registration and login apart.
     */
    @Headers("Content-Type: application/json")
    @POST("users/email-register")
    fun registerEmail(@Body email: RegisterLoginEmailRequest): Call<User>

    /**
     * Same body type as registerUser, but sent to the login route.
     */
    @Headers("Content-Type: application/json")
    @POST("users/login")
    fun loginUser(@Body loginRequest: LoginRequest): Call<User>

    /**
     * The leading slash makes this resolve from the host root, and the POST has an empty body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/users/logout")
    fun logout(): Call<ResponseBody>

    /**
     * The social-login methods share the GoogleLoginRequest body type. The route alone decides
     * which provider the server handles.
     */
    @Headers("Content-Type: application/json")
    @POST("users/google-login")
    fun googleLogin(@Body googleLoginRequest: GoogleLoginRequest): Call<User>

    /**
     * The body is typed as GoogleLoginRequest here too, so facebookLogin and googleLogin serialize
     * the same fields and differ only in the route.
     */
    @Headers("Content-Type: application/json")
    @POST("users/fb-login")
    fun facebookLogin(@Body googleLoginRequest: GoogleLoginRequest): Call<User>

    /**
     * Same body type as registerEmail. Both return a User.
     */
    @Headers("Content-Type: application/json")
    @POST("users/email-login")
    fun loginEmail(@Body email: RegisterLoginEmailRequest): Call<User>

    /**
     * The phone number is a path segment and lang a query parameter, sent with GET and no body.
     */
    @Headers("Content-Type: application/json")
    @GET("users/request-password/{phone}")
    fun v2RequestPassword(@Path("phone") phone: String,
                          @Query("lang") lang: String): Call<User>

    /**
     * Returns the same ImagesResponse type as getMultimedia, from the "images" route.
     */
    @Headers("Content-Type: application/json")
    @GET("images/user/{userUuid}")
    fun getImages(@Path("userUuid") userUuid: String): Call<ImagesResponse>

    /**
     * Same user-id path pattern and response type as getImages, on the "multimedia" route.
     */
    @Headers("Content-Type: application/json")
    @GET("multimedia/user/{userUuid}")
    fun getMultimedia(@Path("userUuid") userUuid: String): Call<ImagesResponse>

    /**
     * A parameterless GET whose reply is parsed into CashOutsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("payments/cashouts")
    fun getCashOuts(): Call<CashOutsResponse>

    /**
     * Paged by offset then limit in the path, the same way as the other history and list calls.
     */
    @Headers("Content-Type: application/json")
    @GET("accounts/call-history/{offset}/{limit}")
    fun getHistoryV2(@Path("offset") offSet: Int,
                     @Path("limit") limit: Int): Call<CallsV2Response>

    /**
     * The paging segments are fixed at 0 and 100 in the path, so callers cannot ask for any other
     * window.
     */
    @Headers("Content-Type: application/json")
    @GET("gift/sent-v1/0/100")
    fun getSentGifts(): Call<GiftsResponse>

    /**
     * Uses the same fixed 0/100 segments as getSentGifts, on the "received" route.
     */
    @Headers("Content-Type: application/json")
    @GET("gift/received-v1/0/100")
    fun getReceivedGifts(): Call<GiftsResponse>

    /**
     * Uses the same fixed 0/100 segments, on the sent-multimedia route.
     */
    @Headers("Content-Type: application/json")
    @GET("gift/sent/multimedia/0/100")
    fun getSentMultiMediaGifts(): Call<GiftsResponse>

    /**
     * Retrofit keeps the trailing slash, so the request path ends in "gift/", not "gift".
     */
    @Headers("Content-Type: application/json")
    @GET("gift/")
    fun getGifts(): Call<GiftsResponse>

    /**
     * Reads from the same "settings" path that updateNotifications PUTs to, and both decode into
     * NotificationsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("settings")
    fun getNotifications(): Call<NotificationsResponse>

    /**
     * A parameterless GET whose reply is parsed into SystemInfoResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("systeminfo")
    fun systemInfo(): Call<SystemInfoResponse>

    /**
     * A parameterless GET whose reply is parsed into CountryListResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("countries")
    fun countryList(): Call<CountryListResponse>

    /**
     * The PUT twin of getNotifications. The reply uses the same type, so it can stand in for a
     * fresh read.
     */
    @Headers("Content-Type: application/json")
    @PUT("settings")
    fun updateNotifications(@Body notificationsRequest: NotificationsRequest): Call<NotificationsResponse>

    /**
     * The gift request is sent as the JSON body, and the reply is decoded into a single Gifts
     * object instead of a list response.
     */
    @Headers("Content-Type: application/json")
    @POST("gift/send")
    fun sendGift(@Body sendGiftRequest: SendGiftRequest): Call<Gifts>

    /**
     * PUTs the token body to a sub-route of "settings". The reply is parsed into
     * DeviceTokenResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("settings/register")
    fun setDeviceToken(@Body deviceTokenRequest: DeviceTokenRequest): Call<DeviceTokenResponse>

    /**
     * A DELETE on the "images" route, kept separate from deleteVideo's "multimedia/videos" route.
     */
    @Headers("Content-Type: application/json")
    @DELETE("images/{imageUuid}")
    fun deleteImage(@Path("imageUuid") imageUuid: String): Call<ResponseBody>

    /**
     * The cancel details go only in the body. The reply is returned unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("app/cancel")
    fun denyInAppCall(@Body denyCallRequest: DenyCallRequest): Call<ResponseBody>

    /**
     * Hits the same "app/heartbeat" path with the same request type as callHearthBeat. This
     * version returns a Call and decodes into HeartBeatResponse, while that one suspends and
     * decodes into CallResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/heartbeat")
    fun inAppCallHeartbeat(@Body inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): Call<HeartBeatResponse>

    /**
     * The target id is in the path and the call details are in the JSON body. It shares its
     * response type with inAppVideoCall.
     */
    @Headers("Content-Type: application/json")
    @POST("app/call/{targetUserUuid}")
    fun inAppCall(@Path("targetUserUuid") userUuid: String,
                  @Body callInfoRequest: CallInfoRequest): Call<IACallResponse>

    /**
     * Same parameters and response type as inAppCall, with "video-call" in place of "call".
     */
    @Headers("Content-Type: application/json")
    @POST("app/video-call/{targetUserUuid}")
    fun inAppVideoCall(@Path("targetUserUuid") userUuid: String,
                       @Body callInfoRequest: CallInfoRequest): Call<IACallResponse>

    /**
     * Uses the same "/api/v2/stream/subscribe/{a}/{b}" template as watchStream, but fills it with
     * String values and a required body. Both send a SendStreamPrvGiftRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/subscribe/{channelId}/{publisherId}")
    suspend fun sendPrvStreamGift(
        @Path("channelId") channelId: String,
        @Path("publisherId") publisherId: String,
        @Body giftProductId: SendStreamPrvGiftRequest
    ): StreamResponse


    /**
     * Takes the same request and response types as sendStreamGifts. The voice-room route is the
     * only difference.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/gift")
    suspend fun sendVoiceRoomGifts(
        @Body request: SendStreamGiftRequest
    ): SendStreamGiftResponse

    /**
     * The stream-route twin of sendVoiceRoomGifts. As a suspend call, a non-2xx reply surfaces as
     * an exception rather than a result object.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/gift")
    suspend fun sendStreamGifts(
        @Body request: SendStreamGiftRequest
    ): SendStreamGiftResponse

    /**
     * A POST with an empty body and no parameters. Any matching input comes from the server's own
     * state.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-video-call/find-match")
    fun joinTheRandomCall(): Call<RandomCall>

    /**
     * A parameterless POST. It shares the WomanRandomCall reply type with
     * womanLeaveTheRandomCallList.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-video-call/join-list")
    fun womanJoinTheRandomCall(): Call<WomanRandomCall>

    /**
     * A parameterless POST. It uses the same reply type as the join call but the "leave-list"
     * route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-video-call/leave-list")
    fun womanLeaveTheRandomCallList(): Call<WomanRandomCall>

    /**
     * The only GET in the random-video-call group. It takes no parameters.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/random-video-call/status")
    fun isWomanInRandomCall(): Call<WomanInCall>

    /**
     * A parameterless GET whose reply is parsed into SubCommentsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("product/paywall-comments")
    fun getSubComments(): Call<SubCommentsResponse>

    /**
     * A parameterless GET whose reply is parsed into SubsPacketsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("product/paywall-product-features")
    fun getSubPackets(): Call<SubsPacketsResponse>

    /**
     * Read from the "product" route, whereas getUserSubscription reads from the "users" route.
     */
    @Headers("Content-Type: application/json")
    @GET("product/subscription")
    fun getSubPacketsDetails(): Call<SubsPacketDetailsResponse>

    /**
     * A parameterless GET whose reply is parsed into UserSubResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("users/subscription")
    fun getUserSubscription(): Call<UserSubResponse>

    /**
     * A parameterless GET whose reply is parsed into ProductsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("chat/products")
    fun getProducts(): Call<ProductsResponse>

    /**
     * The purchase details go only in the body, and the reply is returned unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("chat/buyProduct")
    fun buyProducts(@Body buyProductRequest: BuyProductRequest): Call<ResponseBody>

    /**
     * A suspend call, so the coroutine receives a decoded PaymentResponse or an exception. There
     * is no Call object to retry, so a retry means calling the method again.
     */
    @Headers("Content-Type: application/json")
    @POST("google/secure-deposit")
    suspend fun purchaseValidation(
        @Body buyValidationRequest: BuyValidationRequest
    ): PaymentResponse

    /**
     * A POST whose filter goes in the body, unlike the read-style lists here that use GET.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/product/purchase-info")
    fun productHistory(@Body request: ProductHistoryRequest): Call<ProductHistoryResponse>

    /**
     * Uses PUT on the "/api/v2" root. The matching verification step is updateEmailVerification.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v2/users/email-update")
    fun updateEmail(@Body updateEmailRequest: UpdateEmailRequest): Call<ResponseBody>

    /**
     * Reuses EmailVerificationRequest, the same body type that the sign-up email calls send.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v2/users/email-update-verification")
    fun updateEmailVerification(@Body emailVerificationRequest: EmailVerificationRequest): Call<ResponseBody>

    /**
     * A POST to the "displayed" route that decodes into the same CampaignBannerResponse type as
     * getCampaigns.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/campaigns/displayed")
    fun showCampaign(@Body campaignRequest: CampaignRequest): Call<CampaignBannerResponse>

    /**
     * The version details go in the body, and the reply is left raw.
     */
    @Headers("Content-Type: application/json")
    @POST("app/version")
    fun postAppVersion(@Body postVersionRequest: PostVersionRequest): Call<ResponseBody>

    /**
     * The phone counterpart of updateEmail. Its verification step is updatePhoneVerification.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v2/users/phonenumber")
    fun updatePhone(@Body updatePhoneRequest: UpdatePhoneRequest): Call<ResponseBody>

    /**
     * A PUT to the phone-number verification route, with the details in the body and the reply
     * left raw.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v2/users/phonenumber-verification")
    fun updatePhoneVerification(@Body phoneVerificationRequest: PhoneVerificationRequest): Call<ResponseBody>

    /**
     * A POST whose reply is left raw. The caller has to read the body and status code itself.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/users/username/validation")
    fun checkUserName(@Body request: CheckUserNameRequest): Call<ResponseBody>

    /**
     * The report details go in the body, and the reply is left raw.
     */
    @Headers("Content-Type: application/json")
    @POST("support/report")
    fun reportUser(@Body reportUserRequest: ReportUserRequest): Call<ResponseBody>

    /**
     * Sent as a POST with a body rather than as a DELETE, so the chat to clear is named in the
     * JSON, not the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/chat/deleteHistory")
    fun deleteChat(@Body deleteChatRequest: DeleteChatRequest): Call<ResponseBody>

    /**
     * The reason id is a String path segment. The ids offered come from reasonTypes, which
     * resolves under the base URL rather than "/api/v2".
     */
    @Headers("Content-Type: application/json")
    @DELETE("/api/v2/accountdelete/{reasonTypeId}")
    fun deleteAccount(@Path("reasonTypeId") reasonTypeId: String): Call<ResponseBody>

    /**
     * A parameterless GET whose reply is parsed into ReasonTypesResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("accountdelete/reason-types")
    fun reasonTypes(): Call<ReasonTypesResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-match/call/{uuid}")
    fun callRandomMatchUser(@Path("uuid") uuid: String?): Call<RandomMatchWrapperResponse>

    /**
     * A GET that uses the same wrapper response type as callRandomMatchUser.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/random-match/next")
    fun getRandomMatchNext(): Call<RandomMatchWrapperResponse>

    /**
     * The cancel details go in the body, and the reply is left raw.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-match/cancel")
    fun cancelRandomMatch(@Body request: RandomMatchCancelRequest): Call<ResponseBody>

    /**
     * Same shape as cancelRandomMatch, posting to the "unanswered" route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-match/unanswered")
    fun unansweredRandomMatch(@Body request: RandomMatchUnansweredRequest): Call<ResponseBody>

    /**
     * The id is a path segment under the random-video-call routes, not the random-match routes.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-video-call/start-call/{id}")
    fun acceptRandomCall(@Path("id") id: String): Call<AcceptRandomCallResponse>


    /**
     * Reuses the in-app heartbeat request type and decodes into CallResponse, the same as
     * callHearthBeat, but posts to the random-match route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/random-match/heartbeat")
    suspend fun randomMatchHeartbeat(
        @Body request: InAppCallHeartbeatRequest
    ): CallResponse

    /**
     * Shares the StreamGoalsRequest body with startPremiumStream. The route selects which publish
     * mode is started.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/publish")
    suspend fun startStream(
        @Body startStreamRequest: StreamGoalsRequest
    ): StreamResponse

    /**
     * The voice-room publish call. It takes VoiceRoomGoalsRequest instead of the stream goals type
     * but returns the same StreamResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/publish")
    suspend fun startVoiceRoom(
        @Body startStreamRequest:VoiceRoomGoalsRequest
    ): StreamResponse

    /**
     * Same body and response types as startStream, posting to the "publish-premium" route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/publish-premium")
    suspend fun startPremiumStream(
        @Body startStreamRequest: StreamGoalsRequest
    ): StreamResponse

    /**
     * Takes no input. setPrivateRoom posts a goal body and decodes into the same
     * StartPrivateRoomResponse type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/start-prs")
    suspend fun startPrivateRoom(): StartPrivateRoomResponse

    /**
     * Posts the goal details and decodes into the same StartPrivateRoomResponse type as
     * startPrivateRoom.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/add-stream-prs-goal")
    suspend fun setPrivateRoom(
        @Body request: SetPrivateRoomRequest
    ): StartPrivateRoomResponse


    /**
     * When the body argument is omitted, Kotlin fills in SendStreamPrvGiftRequest(0) before
     * Retrofit sees it, so that object is sent. Passing null for either id or for the body
     * explicitly makes Retrofit throw instead of sending.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/subscribe/{streamId}/{agoraUid}")
    suspend fun watchStream(
        @Path("streamId") streamId: Int?,
        @Path("agoraUid") agoraUid: Int?,
        @Body giftProductId: SendStreamPrvGiftRequest? = SendStreamPrvGiftRequest(0)
    ): StreamResponse


    /**
     * A null streamId makes Retrofit throw while building the request. The POST otherwise carries
     * an empty body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/subscribe/{streamId}")
    suspend fun listenVoiceStream(
        @Path("streamId") streamId: Int?,
    ): StreamResponse


    /**
     * A parameterless POST with an empty body. heartbeatVoiceRoom is the same call on the
     * voice-room route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/heartbeat")
    suspend fun heartbeat(): HearthBeatResponse


    /**
     * Identical to heartbeat except for the voice-room route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/heartbeat")
    suspend fun heartbeatVoiceRoom(): HearthBeatResponse


    /**
     * Takes no stream id, unlike getVoiceStreamGoals, which needs one.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/stream-goals")
    suspend fun getStreamGoals() : GoalsResponse


    /**
     * A null streamId makes the call throw before any request is made. An Int id is written as its
     * decimal text, so 42 gives "goals/42".
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/goals/{streamId}")
    suspend fun getVoiceStreamGoals(@Path("streamId")  streamId: Int?) : GoalsVoiceRoomResponse


    /**
     * Both ids are String path segments, in streamId then publisherId order.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/goals/{streamId}/{publisherId}")
    suspend fun myGoals(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String
    ): StreamGoalsResponse


    /**
     * The goal details go in the body. The reply is parsed into AddGoalsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/add-stream-goal")
    suspend fun addGoals(
        @Body goalRequest: GoalRequest
    ): AddGoalsResponse

    /**
     * A parameterless POST. It shares the BePublisher reply type with beVoicePublisher.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/be-publisher")
    suspend fun bePublisher(): BePublisher



    /**
     * The voice-room version of bePublisher, with the same reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/be-publisher")
    suspend fun beVoicePublisher(): BePublisher


    /**
     * A parameterless POST. It shares the EndOfStream type with endVoiceRoom.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/end-publish")
    suspend fun endStream(): EndOfStream


    /**
     * The voice-room version of endStream, with the same reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/end-publish")
    suspend fun endVoiceRoom(): EndOfStream


    /**
     * The user id goes in the path. The reply is the same StreamResponse that the publish and
     * subscribe calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/approve-publisher/{uuid}")
    suspend fun addVoicePublisher(@Path("uuid") uuid: String): StreamResponse

    /**
     * The stream-route version of addVoicePublisher, with the same parameters and reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/approve-publisher/{uuid}")
    suspend fun addPublisher(@Path("uuid") uuid: String): StreamResponse


    /**
     * The user id is a path segment. kickVoiceRoomUser is the same request on the voice-room
     * route.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/kick-user/{uuid}")
    suspend fun kickUser(@Path("uuid") uuid: String): KickUserResponse



    /**
     * The voice-room version of kickUser, with the same reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/voice-room/kick-user/{uuid}")
    suspend fun kickVoiceRoomUser(@Path("uuid") uuid: String): KickUserResponse

    /**
     * Sent as a GET even though it changes the attendee's voice state. Both ids are path segments,
     * streamId first.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/toggle-voice/{streamId}/{uuid}")
    suspend fun muteVoiceRoomAttendee(@Path("streamId") streamId: String,@Path("uuid") uuid: String): MuteUserResponse


    /**
     * Posts to the same "app/heartbeat" path as inAppCallHeartbeat. Whatever JSON comes back is
     * decoded into CallResponse here and into HeartBeatResponse there.
     */
    @Headers("Content-Type: application/json")
    @POST("app/heartbeat")
    suspend fun callHearthBeat(
        @Body inAppCallHeartbeatRequest: InAppCallHeartbeatRequest
    ): CallResponse

    /**
     * A parameterless GET whose reply is parsed into GetAllStreamResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/publisher-list")
    suspend fun getAllStream(): GetAllStreamResponse




    /**
     * The Int is written into the path, so 3 gives "/api/v2/users/list/3". The POST body is empty.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/users/list/{endpointType}")
    suspend fun getUserList(@Path("endpointType") endpointType: Int): SearchResponse


    /**
     * Hits the same "/api/v2/product" endpoint with the same lang query as getAllProductFromRest.
     * This version hands back a Call for execute or enqueue.
     */
    @GET("/api/v2/product")
    @Headers("Content-Type: application/json")
    fun getpackages(@Query("lang") lang: String): Call<PackagesResponse>

    /**
     * The suspend twin of getpackages. It returns the decoded PackagesResponse directly or throws.
     */
    @GET("/api/v2/product")
    @Headers("Content-Type: application/json")
    suspend fun getAllProductFromRest(@Query("lang") lang: String): PackagesResponse


    /**
     * Uses the same path and response type as getOpenStreamGift, so the two make the same request.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/gifts")
    suspend fun getStreamGiftsNormal(): StreamGiftResponse


    /**
     * A GET on the premium gift route. The reply uses the same StreamGiftResponse type as the
     * other gift lists.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/premium-gifts")
    suspend fun premiumGifts(): StreamGiftResponse


    /**
     * The voice-room gift list. It uses the same reply type as the stream gift lists.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/gifts")
    suspend fun getVoiceRoomGifts(): StreamGiftResponse


    /**
     * The stream routes that take two ids expect streamId first and publisherId second in the
     * path.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/gift-list/{streamId}/{publisherId}")
    suspend fun getStreamGifts(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String
    ): StreamGiftResponse


    /**
     * The voice-room version needs only the stream id. The trailing comma after the parameter is
     * accepted by Kotlin.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/gift-list/{streamId}")
    suspend fun getVoiceRoomGift(
        @Path("streamId") streamId: String,
    ): StreamGiftResponse


    /**
     * Decodes into StreamUserResponse, the same type used for voice-room viewers, publishers and
     * private-room subscribers.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/subscribers/{streamId}/{publisherId}")
    suspend fun getStreamViewers(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String
    ): StreamUserResponse


    /**
     * Same response type as getStreamViewers but keyed only by stream id.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/subscriber-list/{streamId}")
    suspend fun getVoiceRoomViewers(
        @Path("streamId") streamId: String
    ): StreamUserResponse


    /**
     * A parameterless GET whose reply is parsed into BohoClubResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/boho-club-publishers")
    suspend fun getBohoClubItem(): BohoClubResponse

    /**
     * Keyed by stream id alone and decoded into the shared StreamUserResponse type.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/publisher-list/{streamId}")
    suspend fun getVoiceRoomPublishers(
        @Path("streamId") streamId: String
    ): StreamUserResponse


    /**
     * Takes the same two-id path order as getStreamViewers, on the "prs-subscribers" route.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/prs-subscribers/{streamId}/{publisherId}")
    suspend fun getPrsSubscribers(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String
    ): StreamUserResponse

    /**
     * The only attendee listing decoded into VoiceRoomAttendeeResponse rather than
     * StreamUserResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/attendee-list/{streamId}")
    suspend fun getVoiceRoomAttendee(
        @Path("streamId") streamId: String,
    ): VoiceRoomAttendeeResponse

    /**
     * A two-id GET, streamId then publisherId, whose reply is parsed into PrivateRoomGoalResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/prs-goal/{streamId}/{publisherId}")
    suspend fun getPrivateRoomGoal(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String,
    ): PrivateRoomGoalResponse


    /**
     * Returns the same SeeGiftResponse type as getVoiceRoomGifters. This version needs both ids.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/received-gift-list/{streamId}/{publisherId}")
    suspend fun getStreamGifters(
        @Path("streamId") streamId: String,
        @Path("publisherId") publisherId: String
    ): SeeGiftResponse

    /**
     * The voice-room version of getStreamGifters, keyed by stream id alone.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/voice-room/received-gift-list/{streamId}")
    suspend fun getVoiceRoomGifters(
        @Path("streamId") streamId: String
    ): SeeGiftResponse

    /**
     * A null channelId makes Retrofit throw before sending. Otherwise the Int appears in decimal
     * in the path.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/info/{channelId}")
    suspend fun getStreamInfo(
        @Path("channelId") channelId: Int?
    ): StreamingInfoResponse

    /**
     * The report getters all decode into StreamReport and differ only in the last path segment.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/report/count")
    suspend fun getStreamReportCount(
    ): StreamReport

    /**
     * Same path and response type as getStreamGiftsNormal.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/gifts")
    suspend fun getOpenStreamGift(
    ): StreamGiftResponse

    /**
     * The private-room gift list, on the "prs-gifts" route.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/prs-gifts")
    suspend fun getStreamGiftsPrivateRoom(
    ): StreamGiftResponse


    /**
     * Another StreamReport getter, on the "duration" route.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/report/duration")
    suspend fun getStreamReportDuration(
    ): StreamReport

    /**
     * Another StreamReport getter, on the "gift-count" route.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/report/gift-count")
    suspend fun getStreamReportGift(
    ): StreamReport

    /**
     * Another StreamReport getter, on the "follow-count" route.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/stream/report/follow-count")
    suspend fun getStreamReportFollow(
    ): StreamReport


    /**
     * The Int body is passed to the converter as is, not wrapped in an object, so a JSON converter
     * sends 1 as the bare body "1".
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/relay-start")
    suspend fun startRelay(
        @Body status: Int,
    ): RelayResponse

    /**
     * Sends its status the same bare-Int way as startRelay and decodes into the same
     * RelayResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/stream/relay-finish")
    suspend fun stopRelay(
        @Body status: Int,
    ): RelayResponse

    /**
     * A parameterless GET whose reply is parsed into OneToOneScreenType.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/users/boho-club/list-types")
    suspend fun getOneToOneTypes(): OneToOneScreenType


    /**
     * A GET that decodes into the same CampaignBannerResponse type that showCampaign receives from
     * its POST.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/campaigns")
    fun getCampaigns(
    ): Call<CampaignBannerResponse>

    /**
     * A parameterless GET, run through a Call. The reply is parsed into ChargedResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/app/credits-charged")
    fun getCharged(): Call<ChargedResponse>


}
