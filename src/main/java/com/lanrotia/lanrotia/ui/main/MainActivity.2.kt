package com.lanrotia.lanrotia.ui.main

import android.content.ContentValues.TAG
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.navigation.NavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CampaignRequest
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.notifications.InAppNotificationAdapter
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.gson.Gson
import io.socket.client.Ack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// This file shows part 2 of 10 of the MainActivity class. It holds the in-app notification
// handling, the campaign observers and countdown timers, and the drag listener for the
// floating view. Members declared in other parts that this part uses:
//   val campaign: CampaignViewModel
//   val userManager: UserManager
//   val vm: UserProfileViewModel
//   val binding: ActivityMainBinding
//   companion object (Companion), which also holds activity, socketManager,
//   newSocketManager, userInEyes, socket, data and dataBackUp
class MainActivity : BaseActivity() ,NavController.OnDestinationChangedListener{
    private var currentFragmentId: Int? = null
    private lateinit var inAppNotificationAdapter: InAppNotificationAdapter
    private var jobTimer: Job? = null

    private var xDelta = 0
    private var yDelta = 0
 private var timerContext: CoroutineContext
    private var jobsCampaign: Job? = null

    /**
     * Every entry currently in data gets its own removal posted 7000 ms later, so each call
     * schedules one delayed removal per item, not just for the oldest.
     */
    private fun removeItemWithSmallestTimestamp() {
        val timestamps = mutableListOf<Long>()
        for (entry in data) {
            timestamps.add(entry.timestamp)
            val smallestTimestamp = timestamps.minOrNull()
            smallestTimestamp?.let {
                val handler = Handler()
                handler.postDelayed({
                // The check runs when the delay ends, not when it was posted: if userInEyes is
                // true at that moment, the entry is copied to dataBackUp before it leaves data.
                if (userInEyes){
                    dataBackUp.add(entry)
                }

                    data.remove(entry)

                    // Hide the list once the last entry is gone so no empty floating area stays on
                    // screen.
                    if (data.size == 0){
                        binding.customRcv.notShow()
                    }
                }, 7000)

            }
        }
    }

    private fun setCustomNotification() {
        binding.customRcv.adapter = inAppNotificationAdapter
        socketManager?.socket?.on("notification") { os ->
            setCustomNotificationAdapter(os)
        }
        newSocketManager?.socket?.on("notification") { os ->
            setCustomNotificationAdapter(os)
        }
    }

    /**
     * os[0] holds the notification JSON; os[1], when present and an Ack, is the server's callback
     * and gets answered with "notificationACK".
     */
    private fun setCustomNotificationAdapter(os: Array<Any>) {
        if (os.size > 1){
            if (os[1] is Ack){
                (os[1] as Ack).call("notificationACK")
            }
        }
        // Acks go out on both socket managers, because the listener is registered on both and
        // either may be the one delivering.
        socketManager?.socket?.emit("notificationACK", null)
        socketManager?.socket?.emit("appCallRequestACK", null, Ack { args ->
            // Acknowledgment received
        })
        newSocketManager?.socket?.emit("notificationACK", null)
        newSocketManager?.socket?.emit("appCallRequestACK", null, Ack { args ->
            // Acknowledgment received
        })
        // The socket callback can fire after the activity is closing; touching binding then would
        // act on a dead view hierarchy.
        if (!isFinishing && !isDestroyed) {
            runOnUiThread {
                val item: NotificationResponse = Gson().fromJson(
                    os[0].toString(), NotificationResponse::class.java
                )
                if (item.type == "NOTIFICATION") {
                    Log.e(TAG, "setCustomNotification: $item")
                    // The banner is not shown while the market screen is the current destination;
                    // a null id means no destination has been seen yet, so it is shown.
                    if (currentFragmentId == null || currentFragmentId != R.id.marketFragment) {
                        binding.customRcv.show()
                    }
                    runOnUiThread {
                        // While userInEyes is true, new items go only to dataBackUp and are
                        // neither displayed nor scheduled for removal.
                        if (userInEyes){
                            dataBackUp.add(
                            NotificationResponse(
                                actions = item.actions,
                                messageText = item.messageText,
                                notificationType = item.notificationType,
                                title = item.title,
                                type = item.type,
                                timestamp = System.currentTimeMillis()
                            ))
                        }else{
                            data.add(
                                NotificationResponse(
                                    actions = item.actions,
                                    messageText = item.messageText,
                                    notificationType = item.notificationType,
                                    title = item.title,
                                    type = item.type,
                                    timestamp = System.currentTimeMillis()
                                )
                            )
                            // Each copy gets its own System.currentTimeMillis(), so the stored
                            // item and the adapter item can differ by a few milliseconds.
                            inAppNotificationAdapter.updateItem(NotificationResponse(
                                actions = item.actions,
                                messageText = item.messageText,
                                notificationType = item.notificationType,
                                title = item.title,
                                type = item.type,
                                timestamp = System.currentTimeMillis()
                            ))
                            // Schedules the 7 s auto-dismiss for what is now in data.
                            removeItemWithSmallestTimestamp()
                        }
                    }
                }
            }
        }

    }

    /**
     * A ONE_TIME_OFFER campaign takes priority; a BONUS_CREDITS campaign is used only when no
     * one-time offer is present, and only the first match of each type is considered.
     */
    private fun observeCampaignManagers() {
        campaign.openCampaignResponse.observe(this) { it ->
            val oneTime = it.body.filter { it.campaignType == "ONE_TIME_OFFER" }
            val bonus = it.body.filter { it.campaignType == "BONUS_CREDITS" }
            if (oneTime.isNotEmpty()) {
                val data = oneTime.first()
                campaign.showCampaign(
                    CampaignRequest(
                        data.campaignId
                    )
                )

                // remainingCounter, when present, wins over paywallCounter as the countdown start.
                if (data.remainingCounter != null) {
                    runOnUiThread {
                        setDataCampaign(data)
                        setTimer(
                            data.remainingCounter,
                            "${data.campaignHeader}",
                            "${data.campaignText}",
                            data,
                            start = true,
                            data.displayAreas
                        )
                    }
                }else{

                    runOnUiThread {
                        setDataCampaign(data)
                        setTimer(
                            data.paywallCounter,
                            "${data.campaignHeader}",
                            "${data.campaignText}",
                            data,
                            start = true,
                            data.displayAreas
                        )
                    }
                }
            } else if (bonus.isNotEmpty()) {
                val data = bonus.first()
                campaign.showCampaign(
                    CampaignRequest(
                        data.campaignId
                    )
                )
                setDataCampaign(data)
                campaign.setData(
                    CountDownModel(
                        "",
                        true,
                        "BONUS",
                        data.campaignText,
                        data.campaignHeader,
                        data," campaignSize.toString()"
                    )
                )
            }


        }

        // The event flow collector is started after the LiveData observer is registered.
        initCampaignObserver()
    }

    private fun initCampaignObserver() {
        CoroutineScope(Dispatchers.Main).launch {
            campaign.eventFlow.collect(initCampaignObserverCollector(this@MainActivity))
        }
    }

    /**
     * With start true a new countdown job replaces any running one; otherwise the timer stops and
     * a non-running ONE_TIME_OFFER state is published.
     */
    private fun setTimer(
        paywallCounter: Int?,
        campaignHeader: String?,
        campaignText: String?,
        campaignDetail: Body?,
        start: Boolean?,
        displayAreas: List<String>? = null
    ) {

            // Cancel first so two countdowns never update the same state at once.
            jobTimer?.cancel()
            jobTimer =null

            if (start == true) {

                jobTimer?.cancel()

                // countdown length in seconds; counter is given in minutes
                val countdownSeconds = if (paywallCounter != null) paywallCounter * 60 else 0
                // Example: a counter of 5 minutes gives countdownSeconds = 300; a null counter
                // gives 0.
                jobTimer = CoroutineScope(timerContext).launch {
                    setTimerCountdown(
                        countdownSeconds, this@MainActivity, campaignDetail,
                        paywallCounter, campaignText, campaignHeader,displayAreas
                    )
                }
            } else {
                jobTimer?.cancel()
                jobTimer = null

                campaign.setData(
                    CountDownModel(
                        "",
                        false,
                        "ONE_TIME_OFFER",
                        campaignText,
                        campaignHeader,
                        campaignDetail,
                        "campaignSize.toString()"

                    )
                )
            }

    }

    /**
     * Polls once per second until the current user has a user name, then requests campaigns a
     * single time and cancels its own job.
     */
    private fun startFindCampaign() {
        jobsCampaign = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                delay(1000)
                val ref =vm.userManager.getCurrentUser()?.info?.userName
                if (ref!= null) {
                    campaign.getCampaign()
                    // Cancelling from inside makes isActive false, so the loop ends after this
                    // pass.
                    jobsCampaign?.cancel()
                }else{
                    Log.e(TAG, "startFindCampaign")
                }

            }
        }
    }

    /**
     * Lets a view inside a RelativeLayout be dragged by changing its margins, kept within the
     * parent's bounds.
     */
    private fun onTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { view, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val lParams = view.layoutParams as RelativeLayout.LayoutParams
                    // Storing the finger's offset from the view's corner on touch-down keeps the
                    // view from jumping so its corner sits under the finger.
                    xDelta = x - lParams.leftMargin
                    yDelta = y - lParams.topMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                    val newXDelta = x - xDelta
                    val newYDelta = y - yDelta

                    // Bounds come from the parent's size so the whole view stays visible.
                    val parentView = view.parent as View
                    val maxLeft = parentView.width - view.width
                    val maxTop = parentView.height - view.height

                    val minLeft = 0
                    val minTop = 0

                    val maxLeftMargin = maxLeft
                    // coerceIn throws when the upper bound is below the lower bound, which happens
                    // if the parent is less than the view's height plus 120 px.
                    val maxTopMargin = maxTop - 120 // leaves 120 px free at the bottom of the parent

                    layoutParams.leftMargin = newXDelta.coerceIn(minLeft, maxLeftMargin)
                    layoutParams.topMargin = newYDelta.coerceIn(minTop, maxTopMargin)

                    view.layoutParams = layoutParams
                }
            }
            binding.mains.invalidate()
            // Returning true consumes the gesture; without it the view would not receive the
            // ACTION_MOVE events that follow ACTION_DOWN.
            true
        }
    }


}
