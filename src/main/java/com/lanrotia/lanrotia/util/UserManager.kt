package com.lanrotia.lanrotia.util

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import com.lanrotia.lanrotia.data.response.User
import com.google.gson.Gson


/**
 * Holds the in-memory user and keeps it in step with a JSON copy under KEY_USER and a separate
 * "usertoken" entry in default shared preferences.
 */
class UserManager(val context: Context) {
    private var user: User? = null
    val currentUser: User?
        @JvmName("currentUser")
        get() {
            return user
        }

    fun getCurrentUser(): User? = user

    val currentUserGender: String?
        get() = user?.info?.profile?.gender

    // Messages are open while the account has message rights left
    val messageEnabled: Boolean?
        get() = user?.info?.chatAccount?.msgCount?.let { it > 0 }

    private val KEY_USER: String = "KEY_USER"

    fun getUserProfileUrl(): String? {
        return if(currentUser?.info?.profile?.image != null && !TextUtils.isEmpty(currentUser?.info?.profile?.image) ) {
            currentUser?.info?.profile?.image
        }else "non_empty_user_profile_url"
    }

    /**
     * This will refresh the logged in user
     *
     * @param user
     */
    fun refreshLoginState(user: User) {
        val currentUser: User? = currentUser
        var token: String = ""
        // Only a user without a login token gets its token and chat account filled in from the current user
        if (user.info == null || user.info?.loginToken?.token == null) {
            this.user?.info?.chatAccount = user.info?.chatAccount

            // When no user is current this stays "", so saveToken below is skipped and the stored
            // token is left as it is.
            token = (if (currentUser == null) {
                ""
            } else {
                currentUser.info?.loginToken?.token
            }) ?: ""

            if (user.info?.loginToken?.token != "") {
                token = currentUser?.info?.loginToken?.token ?: ""
            }

            // Copies the current user's token into the incoming user, falling back to the stored
            // "usertoken" value, so the user saved next still carries a token.
            if(currentUser!=null) user.info?.loginToken?.token = currentUser.info?.loginToken?.token ?: getToken()
        }
        if(token!="") saveToken(token)
        // saveUserToPref also writes the user's token to "usertoken" when it is not empty.
        saveUserToPref(user)
        //reset the current user
        this.user = user
    }

    fun updateUserCriteria(user: User) {
        saveUserToPref(user)
        this.user = user
    }

    // Called by the video call once its local view is up; nothing in the code keeps an eye-smile
    // or dance state, so they change nothing.
    fun updateEyeSmileState(context: Context) {
    }

    fun updateDanceState(context: Context) {
    }

    /**
     * This is used to reset the user state (stored in memory & preferences).
     */
    fun signOutUser() {
        // Replace with an empty, non-null user
        user = User()
        // Writes the JSON for null under KEY_USER, while the in-memory user stays an empty User;
        // the "usertoken" entry is cleared as well.
        saveUserToPref(null)
        saveToken("")
    }

    @get:JvmName("userToken")
    val userToken: String get() = getUserToken()

    @get:JvmName("token")
    val token: String get() = getToken()

    fun getUserToken(): String {
        // Falls back to the stored "usertoken" value, which is "" when nothing was ever saved.
        return if (user?.info?.loginToken?.token == null) {
            getToken()
        } else user!!.info?.loginToken?.token.toString()
    }

    fun saveUserToPref(user: User?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        // A null token also passes this check, but the let below saves only non-null tokens.
        if (user?.info?.loginToken?.token != "" && user != null) {
            user.info?.loginToken?.token?.let { saveToken(it) }
        }
        editor.putString(KEY_USER, Gson().toJson(user))
        editor.apply()
    }

    fun saveToken(token: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("usertoken", token)
        editor.apply()
    }

    fun getToken(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("usertoken", "") ?: ""
    }

    /**
     * With nothing stored, Gson parses "" and returns null rather than throwing.
     */
    fun getUserFromPref(): User? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val user = preferences.getString(KEY_USER, "")
        return Gson().fromJson(user, User::class.java)
    }
}
