/*
 * Handles a gift tap outside chat and differs from ChatGiftClickListener only in the dialog it
 * dismisses, newDialog. If peakVisible is true, the gift is sent through fragment.sendGift, and
 * GiftSentCallback later invokes clicked and closes the dialog only when the send succeeds. Any
 * other value, including null, calls clicked and dismisses newDialog immediately.
 */
package com.lanrotia.lanrotia.ui.base

import android.os.Build
import android.os.Bundle
import android.provider.Settings

import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.main.MainActivity

internal class GiftClickListener(
    private val peakVisible: Boolean?,
    private val fragment: BaseFragment,
    private val user: Info,
    private val clicked: (Gifts) -> Unit
) : (Gifts) -> Unit {

    override fun invoke(gift: Gifts) {
        if (peakVisible == true) {
            fragment.sendGift(user, gift, GiftSentCallback(clicked, gift, fragment))

            // The send is started before logging, so the gift_send event is recorded whether or
            // not the send later succeeds.
            val data = Bundle()
            data.putString("device_id", Settings.Secure.getString(fragment.activity?.contentResolver, Settings.Secure.ANDROID_ID))
            data.putString("device_version", Build.VERSION.RELEASE)
            data.putString("app_version", "4.5.408")
            data.putString("user_id",fragment.currentUser.currentUser?.info?.id?:"")
            data.putString("gift_id",gift.productId)
            data.putString("gifted_user",user.id)
            data.putInt("gift_revenue",gift.credits?:0)
            data.putString("gift_type","Detail View")
            MainActivity.firebaseAnalytics?.logEvent("gift_send",data)
        } else {
            // The chat path logs chat_gift with gift_type Chat; user_id falls back to an empty
            // string when no current user info is loaded.
            val data = Bundle()
            data.putString("device_id", Settings.Secure.getString(fragment.activity?.contentResolver, Settings.Secure.ANDROID_ID))
            data.putString("device_version", Build.VERSION.RELEASE)
            data.putString("app_version", "4.5.408")
            data.putString("user_id",fragment.currentUser.currentUser?.info?.id?:"")
            data.putString("gift_id",gift.productId)
            data.putString("gifted_user",user.id)
            data.putInt("gift_revenue",gift.credits?:0)
            data.putString("gift_type","Chat")
            MainActivity.firebaseAnalytics?.logEvent("chat_gift",data)
            clicked.invoke(gift)
            fragment.newDialog?.dismiss()
        }
    }
}
