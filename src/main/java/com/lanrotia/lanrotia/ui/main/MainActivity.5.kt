package com.lanrotia.lanrotia.ui.main

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.android.material.badge.BadgeDrawable
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.permissionx.guolindev.PermissionX

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    companion object {
        var activity: MainActivity? = null
        var mp : MixpanelAPI? = null
        var isActivityOn = false
        var data = ArrayList<NotificationResponse>()

    }
    var badge: BadgeDrawable? = null
    private var currentFragmentId: Int? = null


    private fun listeners() {

        incallVm.socketConnectRequest.observe(this, Observer {
            if (it) {
                socketConnect()
                // Resetting to false stops a redelivered true, e.g. after a configuration change,
                // from opening a second socket connection.
                incallVm.socketConnectRequest.postValue(false)
            }
        })


        sharedViewModel.triggerFreeMessageResponse.observe(this, Observer {
            if (it != null) {
                sharedViewModel.userInfo(it) { userInfo ->
                    if (userInfo.user?.info?.gender == userManager.currentUserGender) {
                        if (userManager.messageEnabled == true) {
                            if (userInfo.user?.info?.public_call?.can_video == true) {
                                navigate(false)
                            } else {
                                showToast(
                                    getString(R.string.text_partner_is_offline),
                                    this@MainActivity
                                )
                            }
                        } else {
                            showDialog(
                                getString(R.string.app_name),
                                getString(R.string.AskUpgrade)
                            )
                        }
                    } else {
                        navigate(false)
                    }
                }
                // Cleared right away, before the userInfo callback runs, so the same partner id
                // does not fire again when the observer reattaches.
                sharedViewModel.triggerFreeMessageResponse.postValue(null)
            }
        })

        loadingStateUtil.showBottomDialog.observe(this, Observer {
            if (it) {
                val call = DiscoverFragment.callSource
                bottomMarketDialog(this, null, null, null, call)
                loadingStateUtil.showBottomDialog.postValue(false)
            }
        })
        loadingStateUtil.mainActivityError.observe(this, Observer {
            // An empty string is the "no error" value; it is written back after the dialog so the
            // message shows only once.
            if (it != "") {
                activity?.showDialog(
                    getString(
                        R.string.app_name
                    ), it
                ) { }
                loadingStateUtil.mainActivityError.postValue("")
            }
        })
        marketVm.errorResponse.observe(this, Observer {
            if (it != null) {
                // Errors are held back while the market screen is open, and the value is not
                // cleared then, so it shows once the user leaves that screen.
                if ((currentFragmentId == null || currentFragmentId != R.id.marketFragment) && it.isNotEmpty()) {
                    showDialog(getString(R.string.app_name), it) {
                        loadingStateUtil.loadingState.postValue(false)
                    }
                    marketVm.errorResponse.postValue(null)
                }
            }
        })
        callUtil.notificationCall.observe(this, Observer {
            val intent = Intent(this@MainActivity, InCallActivity::class.java).apply {
                putExtra("callerId", it.getString("callerId"))
                putExtra("callId", it.getString("callId"))
                putExtra("agoraChannelName", it.getString("agoraChannelName"))
                putExtra("agoraUid", it.getInt("agoraUid", 0))
                putExtra("agoraToken", it.getString("agoraToken"))
                putExtra("time", it.getString("time"))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            startActivity(intent)
        })
        tokenUtil.tokenExpire.observe(this, Observer {
            if (it) {
                // Sign-out runs only while a user is still stored, so several expiry signals lead
                // to one sign-out and one trip to the splash screen.
                if (userManager.getUserFromPref() != null) {
                    tokenUtil.tokenExpire.postValue(false)
                    userManager.signOutUser()
                    val intent = Intent(this@MainActivity, SplashActivity::class.java)
                    startActivity(intent)
                    // finishAffinity closes every activity in this task, so back cannot return to
                    // screens from the signed-out session.
                    finishAffinity()
                }
            }
        })

        loadingStateUtil.loadingState.observe(this, Observer {
            // While the forced flag is true, normal loading updates are ignored and the overlay
            // stays visible. The check is against false, so if the forced flag has no value yet,
            // these updates are dropped too.
            if(loadingStateUtil.loadingStateForce.value == false) {
                if (it) {
                    binding.rlLoading.visibility = View.VISIBLE
                } else {
                    binding.rlLoading.visibility = View.GONE
                }
            }
        })
        // The forced state always wins: it sets the overlay directly, with no check of the normal
        // loading state.
        loadingStateUtil.loadingStateForce.observe(this, Observer {
            if (it) {
                binding.rlLoading.visibility = View.VISIBLE
            } else {
                binding.rlLoading.visibility = View.GONE
            }
        })

        messagesViewModel.unReadMessageCount.observe(this, Observer {
            // The message badge is bound to the fourth menu item (index 3). A count of zero or
            // less removes the badge instead of showing 0.
            if (it > 0) {
                val id = binding.btmNavigation.menu.getItem(3).itemId
                val badge = binding.btmNavigation.getOrCreateBadge(id)
                badge.number = it
                badge.isVisible = true

            } else {
                val id = binding.btmNavigation.menu.getItem(3).itemId
                binding.btmNavigation.removeBadge(id)
                this@MainActivity.badge?.isVisible = false
                this@MainActivity.badge?.clearNumber()
            }
            // The third menu item (index 2) is shown or hidden by App.android_streaming_on each
            // time the unread count changes.
            binding.btmNavigation.menu.findItem(binding.btmNavigation.menu.getItem(2).itemId)
                ?.isVisible = App.android_streaming_on
        })
    }


    private fun setBottomNav() {
        // Every branch returns true, so the tapped item is always marked selected, even if no
        // destination matches it.
        binding.btmNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_discover -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_discover)
                    DiscoverFragment.selectedNearby = false
                    // Returning to Discover also resets its selected tab to 4.
                    DiscoverFragment.selectedTabId = 4
                }
                R.id.navigation_video -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.video2Fragment)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Video")
                }
                R.id.navigation_allStream -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_allStream)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Stream")
                }
                R.id.navigation_messages -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_messages)
                    DiscoverFragment.selectedNearby = false

                }
                R.id.navigation_calls -> {
                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_calls)
                    DiscoverFragment.selectedNearby = false


                    mp?.track("Tabbar_Call")
                }
            }
            true
        }


    }

    private fun checkPermissions() {
        PermissionX.init(this).permissions(
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA
        ).request { allGranted: Boolean, _: List<String>, _: List<String> ->
            if (allGranted) {
                // Once both permissions are granted, the market dialog opens only when the user
                // has no free random call and no credits; a null credit count counts as 0.
                if (userManager.currentUser?.info?.account?.canMakeFreeRandomCall == true) {
                    // A free random call is available, nothing to offer
                } else if (userManager.currentUser?.info?.account?.credits ?: 0 > 0) {
                    // Enough credits for a normal call
                } else {
                    // The PermissionX result callback may not run on the main thread, so the
                    // dialog is built and shown on the UI thread.
                    runOnUiThread {
                        bottomMarketDialog(
                            this,
                            getString(R.string.text_no_kredi),
                            "",
                            null,
                            "random-one-signal"
                        )
                        dialogMarket?.show()
                    }

                }
            } else {
                Toast.makeText(this, "please check permission", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Composable
    fun SetComposeView(){
        val myString = "String"
        Text(text = myString)
    }



    override fun onPause() {
        super.onPause()
        // The reconnect loop is stopped while the screen is not in the foreground, and
        // isActivityOn records that state for other code.
        stopReconnectLoop()
        isActivityOn = false
    }




    private fun setNotificationVisibility(visible: Boolean){
        if(visible) {
            // Even when asked to show, the notification list stays hidden while the shared data
            // list is empty.
            if (data.size > 0) {
                binding.customRcv.show()
            } else {
                binding.customRcv.notShow()
            }
        } else{
            binding.customRcv.notShow()
        }
    }

}
