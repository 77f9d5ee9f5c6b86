/*
 * Sends analytics events to the AppsFlyer SDK for registration, login, purchases, video calls,
 * random matching, gifts and live streams, plus caller-defined custom events and a customer user
 * ID. Each tracking method builds a new HashMap of event values, passes it with an event name to
 * logEvent on the shared AppsFlyerLib instance, and then writes a debug log line. The object keeps
 * no state beyond its log tag, so calls can come in any order. Nothing here initializes or starts
 * the SDK.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.Log
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import java.util.HashMap

object AppsFlyerManager {
    /**
     * Shared by every Log.d call below, so all of this object's output can be filtered under one
     * logcat tag.
     */
    private const val TAG = "AppsFlyerManager"
    
    /**
     * Track user registration event
     */
    fun trackRegistration(context: Context, method: String) {
        // The value type is Any so a single map can mix strings, numbers and longs, as the later
        // methods do.
        val eventValues = HashMap<String, Any>().apply {
            put(AFInAppEventParameterName.REGSITRATION_METHOD, method)
            put("user_action", "register")
        }
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, eventValues)
        Log.d(TAG, "Registration tracked: $method")
    }
    
    /**
     * Track user login event
     */
    fun trackLogin(context: Context, method: String) {
        val eventValues = HashMap<String, Any>().apply {
            // Success is sent as the string "true", not a Boolean, and no method here reports a
            // failed login.
            put(AFInAppEventParameterName.SUCCESS, "true")
            put("login_method", method)
        }
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, eventValues)
        Log.d(TAG, "Login tracked: $method")
    }
    
    /**
     * Track purchase event
     */
    fun trackPurchase(
        context: Context,
        revenue: Double,
        currency: String,
        productId: String
    ) {
        // Quantity is fixed at 1. For example, trackPurchase(ctx, 4.99, "USD", "coins_100") sends
        // revenue 4.99, currency USD, content id coins_100 and quantity 1, and logs "Purchase
        // tracked: coins_100 - 4.99 USD".
        val eventValues = HashMap<String, Any>().apply {
            put(AFInAppEventParameterName.REVENUE, revenue)
            put(AFInAppEventParameterName.CURRENCY, currency)
            put(AFInAppEventParameterName.CONTENT_ID, productId)
            put(AFInAppEventParameterName.QUANTITY, 1)
        }
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValues)
        Log.d(TAG, "Purchase tracked: $productId - $revenue $currency")
    }
    
    /**
     * Track video call start
     */
    fun trackVideoCallStart(context: Context, callType: String, targetUserId: String? = null) {
        val eventValues = HashMap<String, Any>().apply {
            put("call_type", callType)
            put("action", "start_call")
            // The key is added only when an ID is given, so a null caller leaves it out of the map
            // rather than storing a null value.
            targetUserId?.let { put("target_user_id", it) }
        }
        // From here on, event names are plain strings instead of AFInAppEventType constants.
        AppsFlyerLib.getInstance().logEvent(context, "video_call_start", eventValues)
        Log.d(TAG, "Video call start tracked: $callType")
    }
    
    /**
     * Track video call end
     */
    fun trackVideoCallEnd(context: Context, callType: String, duration: Long) {
        val eventValues = HashMap<String, Any>().apply {
            put("call_type", callType)
            // The duration goes through as the Long it was given; this method does no unit
            // conversion.
            put("call_duration", duration)
            put("action", "end_call")
        }
        AppsFlyerLib.getInstance().logEvent(context, "video_call_end", eventValues)
        Log.d(TAG, "Video call end tracked: $callType, duration: $duration")
    }
    
    /**
     * Track random match start
     */
    fun trackRandomMatchStart(context: Context) {
        val eventValues = HashMap<String, Any>().apply {
            // The map carries only an action key, because no other data is passed in.
            put("action", "start_random_match")
        }
        AppsFlyerLib.getInstance().logEvent(context, "random_match_start", eventValues)
        Log.d(TAG, "Random match start tracked")
    }
    
    /**
     * Track random match success
     */
    fun trackRandomMatchSuccess(context: Context, matchedUserId: String) {
        val eventValues = HashMap<String, Any>().apply {
            put("matched_user_id", matchedUserId)
            put("action", "random_match_success")
        }
        AppsFlyerLib.getInstance().logEvent(context, "random_match_success", eventValues)
        Log.d(TAG, "Random match success tracked: $matchedUserId")
    }
    
    /**
     * Track gift sent
     */
    fun trackGiftSent(context: Context, giftId: String, giftValue: Double, recipientUserId: String) {
        val eventValues = HashMap<String, Any>().apply {
            put("gift_id", giftId)
            // Gift value goes under a custom key, not the REVENUE parameter that trackPurchase
            // uses.
            put("gift_value", giftValue)
            put("recipient_user_id", recipientUserId)
            put("action", "send_gift")
        }
        AppsFlyerLib.getInstance().logEvent(context, "gift_sent", eventValues)
        Log.d(TAG, "Gift sent tracked: $giftId to $recipientUserId")
    }
    
    /**
     * Track live stream start
     */
    fun trackLiveStreamStart(context: Context, streamType: String) {
        val eventValues = HashMap<String, Any>().apply {
            put("stream_type", streamType)
            put("action", "start_stream")
        }
        AppsFlyerLib.getInstance().logEvent(context, "live_stream_start", eventValues)
        Log.d(TAG, "Live stream start tracked: $streamType")
    }
    
    /**
     * Track live stream end
     */
    fun trackLiveStreamEnd(context: Context, streamType: String, duration: Long, viewerCount: Int) {
        val eventValues = HashMap<String, Any>().apply {
            put("stream_type", streamType)
            // Duration and viewer count are passed through unchanged, and their units are whatever
            // the caller used.
            put("stream_duration", duration)
            put("viewer_count", viewerCount)
            put("action", "end_stream")
        }
        AppsFlyerLib.getInstance().logEvent(context, "live_stream_end", eventValues)
        Log.d(TAG, "Live stream end tracked: $streamType, duration: $duration, viewers: $viewerCount")
    }
    
    /**
     * Track custom event
     */
    fun trackCustomEvent(context: Context, eventName: String, eventValues: Map<String, Any>) {
        // The caller's map is sent as it is, with no "action" key added the way the fixed methods
        // add one; the log line prints the whole map.
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
        Log.d(TAG, "Custom event tracked: $eventName with values: $eventValues")
    }
    
    /**
     * Set user ID for AppsFlyer
     */
    fun setUserId(context: Context, userId: String) {
        // The ID is set on the shared SDK instance instead of on a single event, and the full ID
        // also goes to the debug log.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        Log.d(TAG, "User ID set: $userId")
    }

}
