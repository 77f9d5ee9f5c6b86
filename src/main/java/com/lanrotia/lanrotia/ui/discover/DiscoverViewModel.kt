/*
 * Backs the discover screen. It loads user lists, search results, favorites and posts, uploads new
 * posts, and registers the device for push messages. Most public methods do the same three things:
 * post a loading flag, build a call through `repo` or `repo2` via `getRestInterface()`, and
 * enqueue it with a callback object that is handed this view model. If `getRestInterface()`
 * returns null, nothing is enqueued. `searchHotUsers` stores its request in `cacheRequest`, so it
 * must run before `searchUsersPaging`, which reuses that request and edits it in place.
 */
package com.lanrotia.lanrotia.ui.discover

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.requests.DeviceTokenRequest
import com.lanrotia.lanrotia.data.requests.PostLikeRequest
import com.lanrotia.lanrotia.data.requests.PostVersionRequest
import com.lanrotia.lanrotia.data.requests.SearchRequest
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.SearchAutoResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.Firebase.FirebaseInstance
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * `repo` serves discovery, search, favorites, device-token and user-info calls, and `repo2` serves
 * post calls. `context` is used only to read the token through `FirebaseInstance`.
 */
class DiscoverViewModel(
    val repo: AllRepository,
    val repo2: AllRepository2,
    val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager,
    val context: Context,
    private val allRepositoryContract: AllRepository2Contract,
    private val streamingRepository: StreamingRepository
    ) : ViewModel() {
    val searchResponse = MutableLiveData<SearchResponse>()
    val newResponse = MutableLiveData<SearchResponse>()
    val forYouResponse = MutableLiveData<SearchResponse>()
    val searchAutoResponse = MutableLiveData<SearchAutoResponse>()
    val searchCompleteResponse = MutableLiveData<SearchResponse>()
    val popularResponse = MutableLiveData<SearchResponse>()
    val nearByResponse = MutableLiveData<SearchResponse>()
    val videoResponse = MutableLiveData<SearchResponse>()
    val videoPagingResponse = MutableLiveData<SearchResponse>()
    val postsResponse = MutableLiveData<PostsResponse>()
    val addedPostResponse = MutableLiveData<PostsResponse>()
    val createdPost = MutableLiveData<ResponseBody>()
    val favoriteResponse = MutableLiveData<SearchResponse>()
    val searchPagingResponse = MutableLiveData<SearchResponse>()
    val errorResponse = MutableLiveData<String>()
    /**
     * Stays null until `searchHotUsers` runs, and until then `searchUsersPaging` sends nothing.
     * Paging mutates this same object, so its changes carry into later pages.
     */
    var cacheRequest: SearchUsersRequest? = null
    var type = ""
    /**
     * Public and mutable, so code outside can push states. It starts in `Loading`, and because it
     * is a `StateFlow`, each new collector of `watchStream` first receives the latest state.
     */
    val _watchStream =
        MutableStateFlow<BaseListUiState<StreamResponse>>(BaseListUiState.Loading)
    /**
     * Null means no event yet. A `StateFlow` skips a value equal to its current one, so emitting
     * `true` twice in a row notifies collectors only once.
     */
    private val _dismissEvent = MutableStateFlow<Boolean?>(null)
    val dismissEvent = _dismissEvent.asStateFlow()
    val watchStream: SharedFlow<BaseListUiState<StreamResponse>> = _watchStream

    init {
        // The flag lives on `MainActivity`, so registration runs once per process, not once per
        // view model. It is set before the async work starts, so another instance created while
        // the token fetch is pending does not register again.
        if (!MainActivity.registerTokenUpdated) {
            MainActivity.registerTokenUpdated = true
            val mFirebaseAnalytics = Bundle()
            postAppVersion()
            // The token arrives asynchronously. On failure the listener logs the user id and
            // returns without registering; on success it registers the token.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task: Task<String?> ->
                    if (!task.isSuccessful) {
                        val user = userManager.currentUser
                        val id = user?.info?.id
                        // The user or its info may be absent, in which case the id stored here is
                        // null.
                        mFirebaseAnalytics.putString("userId", id)
                        MainActivity.firebaseAnalytics?.logEvent(
                            "Android-Firebase-fail-1",
                            mFirebaseAnalytics
                        )
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    registerToken(token)
                    MainActivity.firebaseAnalytics?.logEvent(
                        "Android-Firebase-sent-1",
                        mFirebaseAnalytics
                    )
                }
            // This is logged right after the listener is attached and before any result arrives,
            // so it fires whether the fetch later succeeds or fails.
            MainActivity.firebaseAnalytics?.logEvent("Android-Firebase-sent-2", mFirebaseAnalytics)

            // This is a second, synchronous path that registers a token held by `FirebaseInstance`
            // if it returns one. `registerToken` may therefore run twice at startup.
            FirebaseInstance.getToken(context)?.let { it1 -> registerToken(it1) }
        }
    }

    /**
     * The outer launch only starts collection through `launchIn`. Every emission goes to the
     * handler's `handle` together with `info`, and collection ends when `viewModelScope` is
     * cancelled. Each call adds another collector.
     */
    fun listenVoiceStream(streamId: Int?, info: Info) {
        viewModelScope.launch {
            streamingRepository.listenVoiceStream(streamId).onEach(
                ListenVoiceStreamHandler(this@DiscoverViewModel, info = info)::handle
            ).launchIn(viewModelScope)
        }
    }

    /**
     * Both lambdas go to the collector, which decides which one each emitted value reaches.
     */
    fun isSendFace(
        isSendFace: (Boolean?) -> Unit,
        isSendFaceError: (String?) -> Unit) {
        viewModelScope.launch {
            allRepositoryContract.isFaceSend().collect(
                IsSendFaceCollector(
                    isSendFaceError, isSendFace
                )
            )
        }
    }

    /**
     * `postValue` lets the loading flag be set from any thread. The callback gets `repo` and this
     * view model so it can publish the result.
     */
    fun discoveryForYou(offset: Int, limit: Int, filterRequest: FilterRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.discoveryForYou(offset, limit, filterRequest)?.enqueue(
            ForYouCallback(
                repo, this
            )
        )
    }

    fun discoveryNew(offset: Int, limit: Int, filterRequest: FilterRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.discoveryNew(offset, limit, filterRequest)?.enqueue(
            NewCallback(
                repo, this
            )
        )
    }

    fun discoveryPopular(offset: Int, limit: Int, filterRequest: FilterRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.discoveryPopular(offset, limit, filterRequest)?.enqueue(
            PopularCallback(
                repo, this
            )
        )
    }

    /**
     * Unlike the other discovery calls, the endpoint takes the filter before `offset` and `limit`.
     */
    fun discoveryNearBy(offset: Int, limit: Int, regions: FilterRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.discoveryNearBy(regions, offset, limit)
            ?.enqueue(NearByCallback(repo, this))
    }

    /**
     * This hits the same endpoint as `getVideoUsers`, and only the callback class differs.
     */
    fun getVideoUsersPaging(offset: Int, limit: Int) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.getVideoUsers(offset, limit)?.enqueue(
            VideoUsersPagingCallback(
                repo, this, this, this
            )
        )
    }

    fun getVideoUsers(offset: Int, limit: Int) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.getVideoUsers(offset, limit)?.enqueue(
            VideoUsersCallback(
                repo, this, this, this
            )
        )
    }

    fun searchAutoComplete(searchRequest: SearchRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.searchAutoComplete(searchRequest)?.enqueue(
            SearchAutoCompleteCallback(
                repo, this
            )
        )
    }

    fun searchComplete(offset: Int, limit: Int, searchRequest: SearchRequest) {
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.searchComplete(searchRequest, offset, limit)?.enqueue(
            SearchCompleteCallback(
                repo, this
            )
        )
    }

    fun searchHotUsers(searchUserRequest: SearchUsersRequest, offset: Int, limit: Int) {
        cacheRequest = searchUserRequest
        loadingStateUtil.loadingStateForce.postValue(true)
        repo.getRestInterface()?.searchHotUsers(searchUserRequest, offset, limit)?.enqueue(
            SearchHotUsersCallback(
                repo, this
            )
        )
    }

    /**
     * This uses `loadingState`, not `loadingStateForce`. Because the cached request is edited in
     * place, `camera` set to true here stays true for later pages even if `camerFilter` is later
     * false. When a user name is present, country and gender are cleared and ages widened to
     * "0"–"80". For example, a cached request with a name and a set country is sent with country
     * null.
     */
    fun searchUsersPaging(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)
        cacheRequest?.let {
            if (camerFilter) {
                it.camera = true
            }
            if (it.userName != "" && it.userName != null) {
                it.country = null
                it.gender = null
                it.ageTo = "80"
                it.ageFrom = "0"
            }
            repo.getRestInterface()
                ?.searchUsers(it, offset, limit)
                ?.enqueue(
                    SearchUsersPagingCallback(
                        repo, this
                    )
                )
        }
    }

    /**
     * `offset` is also passed to the callback, next to the view model itself.
     */
    fun getPosts(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)
        repo2.getRestInterface()?.getPosts(offset, limit)?.enqueue(
            PostsCallback(
                repo2, this, offset, this, this
            )
        )
    }

    /**
     * Read only by `searchUsersPaging`.
     */
    var camerFilter: Boolean = false

    /**
     * The file becomes a multipart part under form field "file", typed image/jpeg and named after
     * the file. `asRequestBody` reads the file when the body is written, so the file must still
     * exist when the request is sent.
     */
    fun sendPost(file: File, desc: String) {
        loadingStateUtil.loadingState.postValue(true)
        val requestBody: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val fileToUpload = MultipartBody.Part.createFormData(
            "file", file.name, requestBody
        )

        repo2.getRestInterface()
            ?.createPost(fileToUpload, desc)
            ?.enqueue(SendPostCallback(repo2, this))
    }

    /**
     * This builds the same part as `sendPost`, but typed video/mp4 and handled by a different
     * callback.
     */
    fun sendPostVideo(file: File, desc: String) {
        loadingStateUtil.loadingState.postValue(true)
        val requestBody: RequestBody = file.asRequestBody("video/mp4".toMediaTypeOrNull())
        val fileToUpload = MultipartBody.Part.createFormData(
            "file", file.name, requestBody
        )

        repo2.getRestInterface()
            ?.createPost(fileToUpload, desc)
            ?.enqueue(SendPostVideoCallback(repo2, this))
    }

    /**
     * Nothing is sent without a non-empty token and a stored user. If reading the device id
     * throws, the request is still sent with only the token and player id. The OneSignal player id
     * may be null.
     */
    private fun registerToken(token: String?) {
        val user = userManager.getUserFromPref()
        if (token != null && token != "" && user != null) {
            val request = DeviceTokenRequest()
            request.deviceToken = token
            try {
                request.deviceId = App.getDeviceId()
            } catch (e: Exception) {
            }
            val playerId = OneSignal.getDeviceState()?.userId
            request.playerId = playerId
            repo.getRestInterface()?.apply {
                setDeviceToken(request)?.enqueue(
                    RegisterTokenCallback(repo)
                )
            }
        }
    }

    /**
     * The version string is fixed in code, not read from the build.
     */
    fun postAppVersion() {
        val request = PostVersionRequest()
        request.version = "4.5.408"
        repo.getRestInterface()?.apply {
            postAppVersion(request)?.enqueue(PostAppVersionCallback(repo))
        }
    }

    /**
     * The getter of a property named `emptyList` would have the same JVM signature as
     * `getEmptyList()`, so it gets a different JVM name.
     */
    @get:JvmName("emptyListValue")
    val emptyList: SearchResponse get() = getEmptyList()

    /**
     * Each call returns a fresh object with an empty, non-null user list, so a caller can change
     * it without affecting other callers.
     */
    fun getEmptyList(): SearchResponse {
        val searchResp = SearchResponse()
        searchResp.body = SearchResponse.SearchBody()
        searchResp.body?.users = ArrayList()
        return searchResp
    }

    fun getFavorities(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface()?.getFavorites(offset, limit)?.enqueue(
            FavoritesCallback(
                repo, this
            )
        )
    }

    fun getWhoFavorites(offset: Int, limit: Int) {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface()?.getWhoFavorites(offset, limit)?.enqueue(
            WhoFavoritesCallback(
                repo, this, this, this
            )
        )
    }

    fun likePost(it: PostsResponse.Post) {
        val likeRequest = PostLikeRequest()
        // A post with a null id is liked as id 0.
        likeRequest.post_id = it.id ?: 0
        repo2.getRestInterface()?.postLike(likeRequest)?.enqueue(
            LikePostCallback(
                repo2, this, this, this
            )
        )
    }

    fun removePost(it: PostsResponse.Post) {
        loadingStateUtil.loadingState.postValue(true)
        repo2.getRestInterface()?.deletePost(it.id.toString())?.enqueue(
            DeletePostCallback(
                repo2, this
            )
        )
    }

    /**
     * Unlike `removePost`, this and `likePost` post no loading flag.
     */
    fun unLikePost(it: PostsResponse.Post) {
        repo2.getRestInterface()?.postUnlike(it.id.toString())?.enqueue(
            UnLikePostCallback(
                repo2, this
            )
        )
    }

    /**
     * The launch is needed because `emit` is a suspend function.
     */
    fun setDismissEvent(event: Boolean) {
        viewModelScope.launch {
            _dismissEvent.emit(event)
        }
    }

    /**
     * No loading flag is posted, and the callback gets `repo` and this view model.
     */
    fun getMyInfo() {
        repo.getRestInterface()?.getMyUserInfo()?.enqueue(
            UserInfoCallback(
                repo, this
            )
        )
    }
}
