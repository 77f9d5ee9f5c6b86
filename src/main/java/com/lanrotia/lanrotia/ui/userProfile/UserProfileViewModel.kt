/*
 * Backs a user profile screen by sending Retrofit calls through two repositories' restInterface
 * and publishing the results as LiveData for the UI to observe. Most request methods follow one
 * path: set the shared loading flag, enqueue the call, then either post the response body to its
 * matching LiveData or post a localized network error string. Failures go to the repository's
 * checkTokenExpire, along with a callback for the case that is not a token problem. Calls that
 * change the user's own data (deleting media, setting the picture, updating status) follow up with
 * getMyInfo, which stores the refreshed User through UserManager on a background thread.
 */
package com.lanrotia.lanrotia.ui.userProfile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.response.BlockedResponse
import com.lanrotia.lanrotia.data.response.ImagesResponse
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.StatusResponse
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import kotlin.concurrent.thread
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Context is used only for getString on error messages. The loading flag lives in the injected
 * LoadingStateUtil, so every request here toggles the same flag that other observers of that
 * utility see.
 */
class UserProfileViewModel(val repo: AllRepository, val repo2: AllRepository2, val loadingStateUtil: LoadingStateUtil,
    val userManager: UserManager, val context: Context) : ViewModel(){

    fun getImages(userId: String){
        // postValue hands the value to the main thread asynchronously, so a true followed quickly
        // by false may reach observers only as false.
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.getImages(userId)?.enqueue(object : Callback<ImagesResponse?>{
            override fun onResponse(
                call: Call<ImagesResponse?>,
                response: Response<ImagesResponse?>
            ) {

                // Success needs both a 2xx code and a non-null body. The return skips the
                // fall-through below, which otherwise clears loading and posts the error text.
                response?.let {
                    if (it.isSuccessful){
                        it.body()?.let {
                            loadingStateUtil.loadingState.postValue(false)
                            imagesResponse.postValue(it)
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<ImagesResponse?>, t: Throwable) {
                // On failure, the loading flag and error are set only inside the lambda given to
                // checkTokenExpire, so whether the spinner stops depends on that method invoking
                // it.
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }

        })
    }

    fun deleteImage(id: String) {
        loadingStateUtil.loadingState.postValue(true)
        repo.restInterface.deleteImage(id)?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                response?.let {
                    if (it.isSuccessful) {
                        it.body()?.let {
                            // The user info is refreshed with an empty callback, and the loading
                            // flag is cleared right away, without waiting for that refresh to
                            // finish.
                            getMyInfo {

                            }
                            loadingStateUtil.loadingState.postValue(false)
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }
        })
    }

    fun deleteVideo(id: String) {
        loadingStateUtil.loadingState.postValue(true)
        // This mirrors deleteImage, but sends the id to the video endpoint.
        repo.restInterface.deleteVideo(id)?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                response?.let {
                    if (it.isSuccessful) {
                        it.body()?.let {
                            getMyInfo {

                            }
                            loadingStateUtil.loadingState.postValue(false)
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }

        })
    }

    fun getVideos(userId: String){
        loadingStateUtil.loadingState.postValue(true)
        // Videos come from the multimedia endpoint with the same ImagesResponse type. They are
        // posted to videosResponse, so observers of imagesResponse are not fed video results.
        repo.restInterface.getMultimedia(userId)?.enqueue(object : Callback<ImagesResponse?>{
            override fun onResponse(
                call: Call<ImagesResponse?>,
                response: Response<ImagesResponse?>
            ) {

                response?.let {
                    if (it.isSuccessful){
                        it.body()?.let {
                            loadingStateUtil.loadingState.postValue(false)
                            videosResponse.postValue(it)
                            return
                        }
                    }
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<ImagesResponse?>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                })
            }
        })
    }

    /**
     * Posts are fetched through repo2, with offset and limit forwarded unchanged for paging. Here
     * the result is posted before the loading flag is cleared.
     */
    fun getPosts(userId: String,  offset: Int, limit: Int){
        loadingStateUtil.loadingState.postValue(true)
        repo2.restInterface.getPostsUser(userId, offset, limit)?.enqueue(object : Callback<PostsResponse?>{
            override fun onResponse(call: Call<PostsResponse?>, response: Response<PostsResponse?>) {
                response?.let {
                    if (it.isSuccessful){
                        it.body()?.let {
                            postsResponse.postValue(it)
                            loadingStateUtil.loadingState.postValue(false)
                            return
                        }
                    }
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                    loadingStateUtil.loadingState.postValue(false)
                }
            }

            override fun onFailure(call: Call<PostsResponse?>, t: Throwable) {
                // Token expiry is checked against repo2, the repository that made this call.
                repo2.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                    loadingStateUtil.loadingState.postValue(false)
                })
            }

        })
    }

    /**
     * This method leaves the loading flag alone; the string parameter is passed straight to the
     * request.
     */
    fun setProfilePicture(it: String) {
        repo.restInterface.setProfilePicture(it)?.enqueue(object : Callback<StatusResponse?>{
            override fun onResponse(
                call: Call<StatusResponse?>,
                response: Response<StatusResponse?>
            ) {
                response?.let {
                    if (it.isSuccessful){
                        it.body()?.let {
                            // A successful response posts the status, asks the page to refresh,
                            // and then reloads the user so the stored profile reflects the new
                            // picture.
                            statusResponse.postValue(it)
                            refreshPage.postValue(true)
                            getMyInfo {

                            }
                            return
                        }
                    }

                    // refreshPage is posted for an unsuccessful response as well as a successful
                    // one, so the screen reloads either way, here alongside the error text.
                    refreshPage.postValue(true)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                }
            }

            override fun onFailure(call: Call<StatusResponse?>, t: Throwable) {
                // On failure, refreshPage is posted only through checkTokenExpire's callback, and
                // no error string is posted.
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    refreshPage.postValue(true)
                })
            }

        })
    }

    fun getMyInfo(finished: () -> Unit){
        // getMyUserInfo is called without a safe call, unlike the other endpoints, so it must
        // return a non-null Call.
        repo.restInterface.getMyUserInfo().enqueue(object : Callback<User?>{
            override fun onResponse(
                call: Call<User?>,
                response: Response<User?>
            ) {
                response?.let {
                    if(it.isSuccessful){
                        it.body()?.let {

                            // Saving to preferences runs on a new thread, so finished() below can
                            // run before the user is saved or the login state is refreshed.
                            thread(start = true) {
                                userManager.saveUserToPref(it)

                                // The login state is refreshed only if a user reads back from
                                // preferences after the save.
                                if(userManager.getUserFromPref() != null) {
                                    userManager.refreshLoginState(it)
                                }
                            }

                           finished()

                            return
                        }
                    }
                    // finished() also runs for an unsuccessful code or an empty body, so callers
                    // continue after any HTTP response. On failure, it runs only if
                    // checkTokenExpire invokes the callback.
                    finished()
                }
            }

            override fun onFailure(call: Call<User?>, t: Throwable) {
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {
                    finished()
                })
            }
        })
    }

    fun updateStatus(status: String, finished:()-> Unit){
        repo.restInterface.updateStatus(status)?.enqueue(object : Callback<StatusResponse?> {
            override fun onResponse(
                call: Call<StatusResponse?>,
                response: Response<StatusResponse?>
            ) {
                response?.let {
                    if (it.isSuccessful) {
                        it.body()?.let {
                            // The caller's finished runs only after the follow-up user-info
                            // request completes, not when the status update itself returns.
                            getMyInfo {
                                finished()
                            }
                            return
                        }
                    }
                }
            }

            override fun onFailure(call: Call<StatusResponse?>, t: Throwable) {
                // An empty callback is passed here, so nothing is posted and finished is not
                // called from this path.
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {

                })
            }
        })
    }

    /**
     * The server's response is ignored in every case; local session data is not cleared here, but in
     * [done], which runs once the request has gone out with the session's token.
     */
    fun logout(done: () -> Unit = {}){
        repo.restInterface.logout()?.enqueue(object : Callback<ResponseBody?>{
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // done() runs first, before the response is inspected, so any local session
                // clearing in it happens on every HTTP response.
                done()
                response?.let {
                    if (it.isSuccessful){
                        it.body()?.let {

                            return
                        }
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // done() runs before checkTokenExpire, so the caller's cleanup is not delayed by
                // the token check.
                done()
                repo.checkTokenExpire(t.message.toString(), notTokenProblem = {})
            }

        })
    }

    /**
     * These fields are declared after the methods but initialised during construction, before any
     * enqueued callback can post to them. The UI observes them to receive results and error
     * strings.
     */
    val blockedUserResponse = MutableLiveData<BlockedResponse>()
    val imagesResponse = MutableLiveData<ImagesResponse>()
    val videosResponse = MutableLiveData<ImagesResponse>()
    val statusResponse = MutableLiveData<StatusResponse>()
    val errorResponse = MutableLiveData<String>()
    val refreshPage = MutableLiveData<Boolean>()
    val postsResponse = MutableLiveData<PostsResponse>()

}
