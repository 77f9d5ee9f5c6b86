/*
 * Hosts the Compose EventScreen inside a fragment. onCreateView returns a ComposeView that passes
 * in the view model's event list, the injected UserManager, the notification badge count and four
 * navigation callbacks. Each callback navigates with a generated EventFragmentDirections action on
 * the activity's nav_host_fragment controller. onViewCreated then asks the shared view model for
 * the unread notification count.
 */
package com.lanrotia.lanrotia.ui.new_ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The events list opened from the Boho club screen: every event of the view model's list under
 * the common top bar, whose buttons lead to the market, notifications, search and own profile.
 */
class EventFragment : BaseFragment() {

    private val userManager: UserManager by inject()
    private val viewModel: EventViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext can be used here because onCreateView runs only while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view lifecycle, so it is
            // torn down when the view is destroyed and not only on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The badge count's intValue is read inside this content, so a change to that
                // state recomposes the screen.
                MaterialTheme {
                    // event is a snapshot list, so the screen recomposes when a load replaces it.
                    EventScreen(
                        onMarket = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(EventFragmentDirections.actionEventFragmentToMarketFragment())
                        },
                        data = viewModel.event,
                        userManager = userManager,
                        onNotification = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(EventFragmentDirections.actionEventFragmentToNotificationsFragment())
                        },
                        onSearch = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(EventFragmentDirections.actionEventFragmentToFilterFragment())
                        },
                        onMyProfile = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(EventFragmentDirections.actionEventFragmentToMyProfileFragment())
                        },
                        notificationBadgeCount = sharedVm.notificationBadgeCount.intValue
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asked again each time the view is created.
        sharedVm.getUnreadNotificationsCount()
    }

    override fun onResume() {
        super.onResume()
        // Reports entering the screen; onPause reports leaving it with the matching -Out status.
        MainActivity.setScreenStatus("EventFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("EventFragment-Out")
    }
}
