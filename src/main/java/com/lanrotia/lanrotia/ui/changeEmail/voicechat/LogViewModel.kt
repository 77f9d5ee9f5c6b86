/*
 * Sends analytics events for gifts, ended calls and purchases, and sets a first-purchase push tag.
 * giftLog and endCallLog write into one Bundle held by this ViewModel and log it through the
 * static analytics instance on MainActivity. sendFirebasePurchase builds fresh bundles on each
 * call. Firebase and Mixpanel sends are skipped without error when MainActivity's instances are
 * null.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.onesignal.OneSignal
import org.json.JSONObject

class LogViewModel : ViewModel() {
    /**
     * Lives as long as the ViewModel: each put overwrites a key of the same name, and keys are
     * removed only in onCleared.
     */
    private val bundle = Bundle()

    fun giftLog(
            userId: String,
            productId: String,
            giftedUserId: String,
            credits: Int,
            deviceId: String
    ) {
        bundle.putString("device_id", deviceId)
        bundle.putString("device_version", Build.VERSION.RELEASE)
        bundle.putString("app_version", "4.5.408")
        bundle.putString("user_id", userId)
        bundle.putString("gift_id", productId)
        bundle.putString("gifted_user", giftedUserId)
        bundle.putInt("gift_revenue", credits)
        // Gift type is a fixed value, so every gift logged here carries the same source label.
        bundle.putString("gift_type", "Detail View")

        MainActivity.firebaseAnalytics?.logEvent("gift_send", bundle)
    }

    fun endCallLog(
            userId: String,
            totalTime: String,
            calledUserId: String,
            deviceId: String
    ) {
        bundle.putString("device_id", deviceId)
        bundle.putString("device_version", Build.VERSION.RELEASE)
        bundle.putString("app_version", "4.5.408")
        bundle.putString("user_id", userId)
        bundle.putString("called_user", calledUserId)
        bundle.putString("call_time", totalTime)

        MainActivity.firebaseAnalytics?.logEvent("end_call", bundle)
    }

    fun mixPanelEvent(purchase: List<Purchase>, userManager: UserManager) {
        val props = JSONObject()
        try {
            // An empty list throws here, and the catch below swallows it, so neither the tag nor
            // the event is sent.
            props.put("Product", purchase[0])
            // A null last deposit time marks a first purchase: Ndc is true and Recurring false,
            // with the tag "true"; otherwise both flags and the tag flip.
            if (userManager.currentUser?.info?.lastDepositTime == null) {
                OneSignal.sendTag("make first purchase", "true")
                props.put("Ndc", true)
                props.put("Recurring", false)
            } else {
                props.put("Ndc", false)
                props.put("Recurring", true)
                OneSignal.sendTag("make first purchase", "false")
            }
            MainActivity.mp?.track("Make Purchase", props)
        } catch (e: Exception) {
        }
    }

    fun sendFirebasePurchase(
            deviceId: String,
            userManager: UserManager,
            amount: Double?,
            priceValue: Double?,
            currencyCode: String?,
            orderId : String?
    ) {
        val firebaseBundle = Bundle()

        firebaseBundle.putString("device_id", deviceId)
        firebaseBundle.putString("device_version", Build.VERSION.RELEASE)
        firebaseBundle.putString("app_version", "4.5.408")
        firebaseBundle.putString("user_id", userManager.currentUser?.info?.id ?: "")
        firebaseBundle.putString("diamond_amount", amount.toString())
        firebaseBundle.putDouble("diamond_value", priceValue ?: 0.0)
        firebaseBundle.putString("currency", currencyCode)

        // This local bundle shadows the shared field, so keys set by giftLog or endCallLog never
        // reach the purchase event.
        val bundle = Bundle()
        bundle.putString("transaction_id", orderId)
        bundle.putString("affiliation", "Google Store")
        bundle.putString("currency", currencyCode)
        try {
            // A null amount is logged as a value of 0.0.
            bundle.putDouble("value", amount ?: 0.0)
        } catch (e: Exception) {
        }
        bundle.putInt("shipping", 0)
        bundle.putInt("tax", 0)

        MainActivity.firebaseAnalytics?.logEvent("purchase", bundle)
    }

    override fun onCleared() {
        super.onCleared()
        bundle.clear()
    }
}
