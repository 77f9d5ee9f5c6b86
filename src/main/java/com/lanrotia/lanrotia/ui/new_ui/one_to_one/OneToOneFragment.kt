/*
 * Shows a Compose screen of one-to-one user types and turns its callbacks into navigation or call
 * actions. The type list and unread notification count are requested in onViewCreated, after the
 * ComposeView exists, so results reach the screen through view model state. Between onStart and
 * onStop, a local broadcast receiver for "UPDATE_USER" parses each JSON payload into
 * SocketUpdateUserStatusData and writes it into sharedVm._socketEventData. The composable collects
 * that flow, so each update recomposes the screen with the new status. onResume and onPause report
 * the fragment's in and out state to MainActivity.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.UserManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OneToOneFragment : BaseFragment() {

    /**
     * Resolved from the Koin root scope on first access, then reused for the fragment's lifetime.
     */
    val userManager: UserManager by lazy { getKoin().rootScope.get() }
    /**
     * Lazy, so the view model is first resolved when setContent reads it in onCreateView.
     */
    val oneToOneViewModel: OneToOneViewModel by lazy { getViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // ComposeView being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // collectAsState subscribes to the flow, so every value the receiver pushes
                    // recomposes OneToOneScreen with it.
                    val socketEvent by sharedVm.socketEventData.collectAsState()
                    OneToOneScreen(
                        onMarket = { requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_oneToOneFragment_to_marketFragment) },
                        userManager = userManager,
                        data = oneToOneViewModel.oneToOneTypesList,
                        onNotification = { requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_oneToOneFragment_to_notificationsFragment) },
                        onSearch = { requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_oneToOneFragment_to_filterFragment) },
                        onVoiceClick = { info, index, typeId ->
                            info?.let {
                                // The second argument is 0 for a voice and 1 for a video call; the
                                // request tags the source as the 1v1 list of this type with the
                                // tapped position, e.g. "1v1_list_3" at index 5.
                                callUser(info, 0, CallInfoRequest("1v1_list_$typeId", index))
                            }
                        },
                        onVideoClick = { info, index, typeId ->
                            info?.let {
                                // Same source tag as the voice callback, so both call kinds record
                                // the same list type and position.
                                callUser(info, 1, CallInfoRequest("1v1_list_$typeId", index))
                            }
                        },
                        onUserClick = { info ->
                            info?.let {
                                // The user is stored through a static setter before navigating,
                                // because this navigate call carries no arguments.
                                UserProfileFragment.setUser(info)
                                requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.userProfileFragment)
                            }
                        },
                        onMyProfile = { requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_oneToOneFragment_to_myProfileFragment) },
                        notificationBadgeCount = sharedVm.notificationBadgeCount.intValue,
                        socketUpdateUserStatusData = socketEvent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads start only once the view exists; their results arrive later through view
        // model state.
        sharedVm.getUnreadNotificationsCount()
        oneToOneViewModel.getOneToOneTypes()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only while the fragment is started, so broadcasts sent while
        // it is stopped are not seen.
        val intentFilter = IntentFilter("UPDATE_USER")
        // If MainActivity.activity is null, no receiver is registered.
        MainActivity.activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(receiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        MainActivity.activity?.let {
            // Mirrors onStart so the receiver does not stay registered after the fragment stops.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
    }

    // Pushes user status updates received over the socket into the shared view model.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val data = intent?.getStringExtra("data")
            try {
                Log.i("SocketUpdateUserStatusData", "2")
                Log.i("SocketUpdateUserStatusData", data ?: "")
                // A missing or non-object payload throws here, and the empty catch leaves the
                // previous status value unchanged.
                val jsonObject = JSONObject(data)
                val info = Gson().fromJson(jsonObject.toString(), SocketUpdateUserStatusData::class.java)
                // Replaces the whole value rather than merging, so only the latest status is kept.
                sharedVm._socketEventData.update { info }
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the "-Out" status in onPause, marking when this screen is in the foreground.
        MainActivity.setScreenStatus("OneToOneFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("OneToOneFragment-Out")
    }
}
