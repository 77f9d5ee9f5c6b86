package com.lanrotia.lanrotia.ui.main

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.calls.CallsFragment
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.userProfile.MyProfileFragment
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.ui.webview.WebviewFragment
import androidx.navigation.NavController
import java.util.Locale

/**
 * Activity that routes a pending deep-link path to a navigation destination and reacts to
 * destination changes.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    companion object {
        var activity: MainActivity? = null
        var image: String? = null
        /**
         * Full deep-link URI; its path segments carry the user id or product id that some routes
         * need.
         */
        private var navigateData: Uri? = null
        /**
         * Pending deep-link path; an empty string means nothing is pending, and each handled route
         * resets it so the same link is not replayed.
         */
        private var navigatePath: String = ""
    }

    // Opens the screen for the pending deep-link path; users without an identifier only reach the public pages.
    fun navigate(withoutElse: Boolean? = false){
        if (userManager.currentUser?.info?.identifier != null){
            if (navigatePath != ""){
                when(navigatePath){
                    "/popular-users" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 1
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/new-users" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 0
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/for-you" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 3
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/near-by" -> {
                        navigatePath = ""
                        DiscoverFragment.selectedTabId = 2
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/connected-users" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_discover)
                    }
                    "/video-call-users" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_video)
                    }
                    "/video-calls" -> {
                        navigatePath = ""
                        CallsFragment.selectedTab = 0
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/voice-calls" -> {
                        navigatePath = ""
                        CallsFragment.selectedTab = 1
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/likes" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/chat" -> {
                        try {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments

                            if (segments != null && segments.isNotEmpty()) {
                                // Index 1 is read here, so a one-segment "/chat" URI throws and
                                // the catch below falls back to gotoChat().
                                val value = segments[1]
                                if (value.isNullOrBlank()){
                                    gotoChat()
                                    return
                                }

                                // The lookup is asynchronous; the activity may be gone by the time
                                // it answers, hence the null check before navigating.
                                sharedViewModel.userInfo(value) {
                                    // Throws when the looked-up user has no info; nothing here
                                    // catches it, because the callback runs outside this try
                                    // block.
                                    ChatDetailFragment.user = it.info!!
                                    if (activity != null) {
                                        safeNavigate(R.id.chatDetailFragment)
                                    }
                                }
                            }
                            else gotoChat()
                        } catch (e: Exception) {
                            gotoChat()
                        }
                    }
                    "/calls" -> {
                        navigatePath = ""
                        safeNavigate(R.id.navigation_calls)
                    }
                    "/notifications" -> {
                        navigatePath = ""
                        safeNavigate(R.id.notificationsFragment)
                    }
                    "/settings" -> {
                        navigatePath = ""
                        MyProfileFragment.openSettings = true
                        safeNavigate(R.id.myProfileFragment)
                    }
                    "/settings/profile-information" -> {
                        navigatePath = "";
                        safeNavigate(R.id.editInfoFragment)
                    }
                    "/my-gifts" -> {
                        navigatePath = ""
                        safeNavigate(R.id.myGiftsFragment)
                    }
                    "/liked" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/blocked" -> {
                        navigatePath = ""
                        safeNavigate(R.id.likeStateFragment)
                    }
                    "/gains" -> {
                        navigatePath = ""
                        safeNavigate(R.id.balanceFragment)
                    }
                    "/search" -> {
                        navigatePath = ""
                        safeNavigate(R.id.searchFilterFragment)
                    }
                    "/settings/calling" -> {
                        navigatePath = ""
                        safeNavigate(R.id.callSettingsFragment)
                    }
                    "/settings/faq" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_questions) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/yardim"
                        else
                            WebviewFragment.url = "https://app.example/faqs"


                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/about-us" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_about_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/hakkimizda"
                        else
                            WebviewFragment.url = "https://app.example/about"
                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/contact" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_contact_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/iletisim"
                        else
                            WebviewFragment.url = "https://app.example/contact"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/membership-agreements" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_user_policy) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/uye-sozlesmesi"
                        else
                            WebviewFragment.url = "https://app.example/membership-agreement"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/remove-account" -> {
                        navigatePath = ""
                        safeNavigate(R.id.removeUserFragment)
                    }
                    "/market" -> {
                        navigatePath = ""
                        // Navigation to the market is held back for 2000 ms instead of happening
                        // at once.
                        Handler().postDelayed({
                            safeNavigate(R.id.marketFragment)
                        }, 2000)
                    }
                    "/purchased-media" -> {
                        navigatePath = ""
                        safeNavigate(R.id.purchasedContentFragment)
                    }
                    else -> {
                        // Prefix routes are tested in this order because later checks are looser:
                        // "/profile/stream" and "/profile/gifts" must match before the plain
                        // "/profile" check would swallow them.
                        if (navigatePath.contains("/profile/stream")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                // The stream owner's id is taken from the third segment, e.g.
                                // "/profile/stream/42" gives segments [profile, stream, 42] and
                                // value 42; a shorter path throws outside any catch.
                                val value = segments[2]
                                sharedViewModel.userInfo(value.toString()) {
                                    // The lookup callback may not run on the main thread, so UI
                                    // work and navigation are moved there.
                                    runOnUiThread {
                                        try {
                                            // A live stream opens the player directly; without one
                                            // the link falls back to the user's profile page.
                                            if (it.info?.streamInfo != null) {
                                                vmStream.watchStream(it.info?.streamInfo?.channelId, it.info?.streamInfo?.agoraUid, null)
                                                // These fields keep the stream owner's details for
                                                // the player after watchStream is started.
                                                agoraUid = it.info?.streamInfo?.agoraUid
                                                image = it.info?.profile?.image.toString()
                                                username = it.info?.userName.toString()
                                                uuid = it.info?.profile?.id.toString()
                                            } else {
                                                UserProfileFragment.user = it.info!!
                                                if (activity != null)
                                                    safeNavigate(R.id.userProfileFragment)
                                            }
                                        }
                                        catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        else if (navigatePath.contains("/payment/products")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                // The last segment is the product id, e.g. "/payment/products/abc"
                                // gives "abc"; without one the screen opens with no arguments.
                                val value = segments[segments.size - 1]
                                if (!value.isNullOrBlank()){
                                    val data = Bundle()
                                    data.putString("productId", value)
                                    // Uses the nav controller directly rather than safeNavigate,
                                    // so the productId bundle can be passed.
                                    findNavController(R.id.nav_host_fragment).navigate(R.id.openLiveStreamFragment, data)
                                    return
                                }
                            }
                            findNavController(R.id.nav_host_fragment).navigate(R.id.openLiveStreamFragment)
                        }
                        else if (navigatePath.contains("/profile/gifts")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                // The last segment is the user id, e.g. "/profile/gifts/42" gives
                                // 42.
                                val value = segments[segments.size - 1]
                                if (value.isNullOrBlank()){
                                    if (activity != null)
                                        safeNavigate(R.id.navigation_discover)
                                    return
                                }
                                sharedViewModel.userInfo(value) {
                                    UserProfileFragment.user = it.info!!
                                    // Tells the profile screen to open the gift dialog as soon as
                                    // it is shown.
                                    UserProfileFragment.openGiftDialog = true
                                    if (activity != null)
                                        safeNavigate(R.id.userProfileFragment)
                                }
                            }
                            else if (activity != null)
                                safeNavigate(R.id.navigation_discover)
                        }
                        else if (navigatePath.contains("/chat/")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                if (value.isNullOrBlank()){
                                    gotoChat()
                                    return
                                }
                                sharedViewModel.userInfo(value) {
                                    ChatDetailFragment.user = it.info!!
                                    if (activity != null) {
                                        safeNavigate(R.id.chatDetailFragment)
                                    }
                                }
                            }
                            else gotoChat()
                        }
                        else if (navigatePath.contains("/profile")) {
                            navigatePath = ""
                            val segments = navigateData?.pathSegments
                            if (segments != null && segments.isNotEmpty()) {
                                val value = segments[segments.size - 1]
                                // A link to the signed-in user's own id goes to their own profile
                                // instead of the public profile screen.
                                if (value == vm.userManager.currentUser?.info?.id){
                                    if (activity != null)
                                        safeNavigate(R.id.myProfileFragment)
                                }
                                else if (value.isNullOrBlank()){
                                    if (activity != null)
                                        safeNavigate(R.id.navigation_discover)
                                }
                                else {
                                    sharedViewModel.userInfo(value) {
                                        UserProfileFragment.user = it.info!!
                                        if (activity != null)
                                            safeNavigate(R.id.userProfileFragment)
                                    }
                                }
                            }
                            else if (activity != null)
                                safeNavigate(R.id.navigation_discover)
                        }
                        else {
                            navigatePath = ""
                            safeNavigate(R.id.navigation_discover)
                        }
                    }
                }
            }
            else if (withoutElse != true) {
                navigatePath = ""
                safeNavigate(R.id.navigation_discover)
            }
        }
        else {
            // Without an identifier, only the public and login routes are handled; other paths
            // fall through the when and stay pending, so they can still run once the user has an
            // identifier.
            if (navigatePath != ""){
                when(navigatePath){
                    "/users" -> {
                        // navigatePath is not cleared here, so "/users" stays pending after the
                        // unregistered screen is opened.
                        safeNavigate(R.id.noneRegisteredFragment)
                    }
                    "/settings/about-us" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_about_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/hakkimizda"
                        else
                            WebviewFragment.url = "https://app.example/about"
                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/faq" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_questions) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/yardim"
                        else
                            WebviewFragment.url = "https://app.example/faqs"


                        safeNavigate(R.id.webviewFragment)
                    }
                    "/settings/contact" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_contact_us) ?: ""
                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/iletisim"
                        else
                            WebviewFragment.url = "https://app.example/contact"

                        safeNavigate(R.id.webviewFragment)
                    }
                    "/login" -> {
                        navigatePath = ""
                        safeNavigate(R.id.SignMainFragment)
                    }
                    "/settings/membership-agreements" -> {
                        navigatePath = ""
                        WebviewFragment.title = activity?.getString(R.string.text_user_policy) ?: ""

                        if (Locale.getDefault().language == "tr")
                            WebviewFragment.url = "https://app.example/tr/uye-sozlesmesi"
                        else
                            WebviewFragment.url = "https://app.example/membership-agreement"

                        safeNavigate(R.id.webviewFragment)
                    }
                }
            }
        }
    }

}
