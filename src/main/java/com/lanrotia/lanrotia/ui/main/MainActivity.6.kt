package com.lanrotia.lanrotia.ui.main

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.notifications.InAppNotificationAdapter
import com.lanrotia.lanrotia.ui.randomcall.dialogStreamOrPremium
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    
    private var currentFragmentId: Int? = null
    var lock = false
    private var navController: NavController? = null
    private lateinit var inAppNotificationAdapter: InAppNotificationAdapter

    companion object {
        var activity: MainActivity? = null
        var dataBackUp: ArrayList<NotificationResponse> = ArrayList()
        var userInEyes = false
        var checkRatingWithCallId = 0
        var checkVideoCall517Error = false
        var isFreeRandom = false
        var isFreeRandomMarket = false
        var isBack = false
        var isActivityOn = false
        var openNudityDialog = false
        var isMarketScreenOpened = false
        var firebaseAnalytics: FirebaseAnalytics? = null
        var mp: MixpanelAPI? = null
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // The id is read from navController rather than from destination, so it is null until
        // setupBottomNavigationMenu has assigned the controller.
        this.currentFragmentId = navController?.currentDestination?.id

        if (userManager.currentUser?.info?.id != null) {
            messagesViewModel.getUnReadMessagesCount()
        }

        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, navController?.currentDestination?.displayName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, navController?.currentDestination?.displayName)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Başlangıçta notif görünür
        setNotificationVisibility(true)

        when (currentFragmentId) {
            R.id.navigation_discover -> {
                binding.btmNavigation.visibility = View.VISIBLE
                firebaseBarAction("Keşfet")
                // When isMarketScreenOpened is set, campaigns are reloaded 2.5 seconds after
                // returning to discover.
                if(isMarketScreenOpened){
                    Handler().postDelayed({ sharedViewModel.getCampaigns() }, 2500)
                }
                startLiveStream()
            }

            R.id.marketFragment -> {
                setNotificationVisibility(false)
                startLiveStream()
                binding.btmNavigation.visibility = View.GONE
            }

            R.id.video2Fragment -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
            }

            R.id.navigation_video -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Görüntülü")
            }

            R.id.navigation_calls -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Aramalar")
            }

            R.id.navigation_messages -> {
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
                firebaseBarAction("Mesajlar")
            }

            R.id.navigation_allStream -> {
                mp?.track("Home_Live_Click")
                binding.btmNavigation.visibility = View.VISIBLE
                startLiveStream()
            }

            R.id.startStreamFragment -> {
                binding.btmNavigation.visibility = View.GONE
                // Opening the stream-start screen takes the user off the random call list.
                sharedViewModel.womanLeaveRandomCallList()
            }

            R.id.bohoClubFragment, R.id.eventFragment, R.id.oneToOneFragment, R.id.campaignsFragment->{
                binding.btmNavigation.visibility = View.VISIBLE

            }

            else -> {
                binding.btmNavigation.visibility = View.GONE
                binding.ivStartNewStream.notShow()
            }
        }

        // Only the destinations listed here refresh live visibility; startStreamFragment and the
        // club/event/campaign screens skip it.
        when (currentFragmentId) {
            R.id.navigation_discover, R.id.marketFragment, R.id.video2Fragment,
            R.id.navigation_allStream, R.id.navigation_messages, R.id.navigation_calls,
            R.id.navigation_video -> setVisibilityLive()
        }
    }
    
    /**
     * Can be called from any thread; the view change is posted to the UI thread and any exception
     * there is ignored.
     */
    fun showBtmNavigation(){
       runOnUiThread {
           try{
               binding.btmNavigation.visibility = View.VISIBLE
           }catch (e:Exception){

           }
       }
   }

    /**
     * The start-stream button is shown only for free-call users whose profile allows stream or
     * premiumStream; in every other case, including a missing profile, it stays hidden.
     */
    private fun startLiveStream() {
        binding.ivStartNewStream.notShow()
        val pro = userManager.currentUser?.info?.profile
        if (userManager.currentUser?.info?.freeCallUser == true) {
            if (pro != null) {
                val show = pro.stream == true || pro.premiumStream == true
                if (show) startStream()
                else if (!show) binding.ivStartNewStream.notShow()
            } else binding.ivStartNewStream.notShow()
        } else binding.ivStartNewStream.visibility = View.GONE
    }

    private fun startStream() {
        binding.ivStartNewStream.show()
        binding.ivStartNewStream.setOnClickListener {
            // Premium-stream users pick a type in a dialog, which is passed as the "type"
            // argument; others always open with "stream". Dismissing the dialog brings the bottom
            // bar back.
            if (vm.userManager.currentUser?.info?.profile?.premiumStream == true)
                dialogStreamOrPremium(this, { type: String ->
                    val bundle = Bundle().apply { putString("type", type) }
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.openLiveStreamFragment, bundle
                    )
                }, {
                    showBtmNavigation()
                })
            else {
                val bundle = Bundle().apply { putString("type", "stream") }
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.openLiveStreamFragment, bundle
                )
            }
        }
    }

    private fun keyboardListener() {

        KeyboardVisibilityEvent.setEventListener(this@MainActivity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Hiding the bottom bar while the keyboard is open applies only to these tabs;
                // other screens keep their own bar state.
                when (this@MainActivity.currentFragmentId) {
                    R.id.navigation_discover, R.id.navigation_video, R.id.navigation_calls,
                    R.id.navigation_messages, R.id.navigation_randomCallWait -> {
                        if (isOpen) binding.btmNavigation.visibility = View.GONE
                        else binding.btmNavigation.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupBottomNavigationMenu() {
        navController = findNavController(R.id.nav_host_fragment)
        navController?.let {
            binding.btmNavigation.setupWithNavController(it)
            // This activity is registered as the listener so every navigation runs
            // onDestinationChanged; the bar setup must come first so tab selection follows the
            // controller.
            it.addOnDestinationChangedListener(this@MainActivity)
        }
    }

    private var camerSettingsBuilder: AlertDialog.Builder? = null
    private var camerDialog: AlertDialog? = null
    /**
     * With a null desc the default camera error text is shown. openVideoCallError is reset to an
     * empty string so the same error does not reopen the dialog.
     */
    private fun showVideoErrorDialog(desc: String? = null) {
        try {
            camerSettingsBuilder = AlertDialog.Builder(this)
            sharedViewModel.openVideoCallError.postValue("")
            camerSettingsBuilder?.setTitle(getString(R.string.app_name))
            if (desc == null) camerSettingsBuilder?.setMessage(getString(R.string.error_open_camera_call))
            else camerSettingsBuilder?.setMessage(desc)

            camerSettingsBuilder?.setPositiveButton(getString(R.string.text_call_settings)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
                // Navigation goes through the companion activity reference, so nothing happens
                // when it is null.
                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment).navigate(
                        R.id.callSettingsFragment
                    )
                }
            }

            camerSettingsBuilder?.setNegativeButton(getString(R.string.text_cancel)) { dialog, _ ->
                camerDialog?.dismiss()
                camerDialog = null
            }
            camerDialog = camerSettingsBuilder?.show()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        startReconnectLoop()

        // A non-zero call id means a rating is pending; it is reset to 0 right after use so the
        // feedback check and review prompt run once per call.
        if (checkRatingWithCallId != 0) {
            sharedViewModel.feedbacksControl(checkRatingWithCallId)
            checkRatingWithCallId = 0
            mainViewModel.initReview(this)
        }

        // Notifications captured while the activity was away are replayed here; userInEyes is
        // cleared first, before the backlog is shown.
        if (dataBackUp.isNotEmpty()) {
            try {
                userInEyes = false
                updateDataBackUpTimes()
                binding.customRcv.show()
                //  Arkaplana gitmeden önce bir şeyler yakalanmış ise burada sadece son 4 tanesini gönder
                if (dataBackUp.size > 4) {
                    dataBackUp.takeLast(4).forEach {
                        inAppNotificationAdapter.updateItem(it)
                        inAppNotificationAdapter.notifyDataSetChanged()
                    }
                } else {
                    // An explicit iterator is used so items can be removed while walking the list;
                    // removing through the list itself inside a for loop would throw
                    // ConcurrentModificationException.
                    val iterator = dataBackUp.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        inAppNotificationAdapter.updateItem(item)
                        inAppNotificationAdapter.notifyDataSetChanged()
                        iterator.remove()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        isActivityOn = true

        // isBack and isFreeRandom are one-shot flags set elsewhere; each is cleared before acting
        // so a later resume does not repeat the navigation or dialog.
        if (isBack) {
            isBack = false
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                R.id.navigation_randomCallWait
            )
        }

        if (isFreeRandom) {
            isFreeRandom = false
            this@MainActivity.runOnUiThread {
                // The market dialog is delayed 2.5 seconds after resume rather than shown at once.
                Handler().postDelayed({
                    val text = getString(R.string.text_no_kredi)
                    bottomMarketDialog(
                        this@MainActivity,
                        text,
                        null,
                        "0",
                        "free-random"
                    )
                    dialogMarket?.show()
                }, 2500)
            }
        }

        checkBottomstate()

        // lock stops the 517 error dialog from being raised again for 7 seconds after it was
        // handled, so quick repeated resumes show it at most once in that window.
        if (!lock) {
            if (checkVideoCall517Error) {
                // The 517 flag is only consumed when freeCallUser is exactly false; for a null
                // user or a free-call user it stays set and is checked again on the next resume.
                if (userManager.currentUser?.info?.freeCallUser == false) {
                    lock = true
                    Handler().postDelayed({ lock = false }, 7000)
                    checkVideoCall517Error = false
                    if (isFreeRandomMarket) {
                        isFreeRandomMarket = false
                        this@MainActivity.runOnUiThread {
                            Handler().postDelayed({
                                bottomMarketDialog(
                                    this@MainActivity,
                                    getString(R.string.free_call_market_title),
                                    getString(R.string.free_call_market_desc),
                                    "0",
                                    "free-random"
                                )
                                dialogMarket?.show()
                            }, 2500)
                        }
                    } else bottomMarketDialog(
                        this, getString(R.string.text_ops_callend), "", type = "video-call-error"
                    )
                }
            }
        }

        if(openNudityDialog){
            openNudityDialog = false
            showNudityError()
        }

    }
}
