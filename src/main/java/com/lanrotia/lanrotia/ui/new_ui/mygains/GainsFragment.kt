/*
 * Shows the signed-in user's earnings and stream and call statistics in a Compose screen hosted by
 * a fragment. onCreateView builds a ComposeView whose content passes GainsScreen the label/value
 * rows, read from userManager's current user, along with navigation callbacks and the notification
 * badge count from sharedVm. Each callback goes through the activity's nav_host_fragment
 * controller by a fixed action id. After the view exists, onViewCreated asks sharedVm to load the
 * unread notification count.
 */
package com.lanrotia.lanrotia.ui.new_ui.mygains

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
import com.lanrotia.lanrotia.ui.new_ui.util.calculateTime
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject

class GainsFragment :BaseFragment() {

    /**
     * Koin's inject() is lazy, so the UserManager is resolved on first access, which happens
     * inside the composition rather than at construction.
     */
    private val userManager: UserManager by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Android Jetpack Compose integration start
        val view = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner being destroyed,
            // so the Compose content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The lists below are built inside this composable content, so getCurrentUser() is
            // read again whenever this part recomposes, not only once when the view is created.
            setContent {
                MaterialTheme {
                    // Each row pairs a localized label with a value. When getCurrentUser() or any
                    // field in the ?. chain is null, toString() on the null result gives the
                    // literal text "null". The duration rows instead pass the possibly null
                    // seconds on to calculateTime, which formats them using the activity context.
                    GainsScreen(
                        onMarket = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_gainsFragment_to_marketFragment
                            )
                        },
                        userManager = userManager,
                        onNotification = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_gainsFragment_to_notificationsFragment
                            )
                        },

                        onSearch = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_gainsFragment_to_filterFragment
                            )
                        },

                        onMyProfile = {
                            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                                R.id.action_gainsFragment_to_myProfileFragment

                            )
                        },
                        onBack = {
                            requireActivity().onBackPressed()
                        },
                        gainsData = listOf(
                            GainsData(getString(R.string.txt_stream_earning), userManager.getCurrentUser()?.info?.account?.earnedCreditsStreamGift.toString()),
                            GainsData(getString(R.string.text_video_call), userManager.getCurrentUser()?.info?.account?.earnedCreditsVideoCall.toString()),
                            GainsData(getString(R.string.txt_random_earning), userManager.getCurrentUser()?.info?.account?.earnedCreditsRandomVideoCall.toString()),
                            GainsData(getString(R.string.text_voice_call), userManager.getCurrentUser()?.info?.account?.earnedCreditsCall.toString()),
                            GainsData(getString(R.string.text_my_gifts), userManager.getCurrentUser()?.info?.account?.earnedCreditsGift.toString()),
                            GainsData(getString(R.string.text_messaging), userManager.getCurrentUser()?.info?.account?.earnedCreditsChat.toString()),
                            GainsData(getString(R.string.text_bonus), userManager.getCurrentUser()?.info?.account?.earnedCreditsBonusCredit.toString()),
                            GainsData(getString(R.string.text_incentive_title), userManager.getCurrentUser()?.info?.account?.earnedCreditsIncentive.toString()),

                           ),

                        streamGains = listOf(
                            StreamGainsData(getString(R.string.text_weeklyTotalCount),userManager.getCurrentUser()?.info?.streamStatistics?.weeklyTotalCount.toString()),
                            StreamGainsData(getString(R.string.text_weeklyTotalSec),calculateTime(requireActivity(), userManager.getCurrentUser()?.info?.streamStatistics?.weeklyTotalSec)),
                            StreamGainsData(getString(R.string.text_monthlyTotalCount),userManager.getCurrentUser()?.info?.streamStatistics?.monthlyTotalCount.toString()),
                            StreamGainsData(getString(R.string.text_monthlyTotalSec),calculateTime(requireActivity(), userManager.getCurrentUser()?.info?.streamStatistics?.monthlyTotalSec)),

                            StreamGainsData(getString(R.string.text_weekly_repot),userManager.getCurrentUser()?.info?.receivedCallInfo?.weeklyTotalCount.toString()),
                            StreamGainsData(getString(R.string.text_weekly_repot_two),calculateTime(requireActivity(), userManager.getCurrentUser()?.info?.receivedCallInfo?.weeklyTotalSec)),
                            StreamGainsData(getString(R.string.text_monthly_report),calculateTime(requireActivity(), userManager.getCurrentUser()?.info?.receivedCallInfo?.monthlyTotalSec)),
                            StreamGainsData(getString(R.string.text_monthly_report_two),userManager.getCurrentUser()?.info?.receivedCallInfo?.monthlyTotalCount.toString()),

                            ),
                        notificationBadgeCount = sharedVm.notificationBadgeCount.intValue
                        )
                }
            }
        }
        // The ComposeView is returned before it is attached; its content is first composed once
        // the view joins the window.
        return view
        // Android Jetpack Compose integration end
    }

    /**
     * Runs after onCreateView has returned the ComposeView, so the count request below starts
     * after the screen's content has been set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only asks sharedVm to load the count. The badge value that GainsScreen receives is read
        // from sharedVm.notificationBadgeCount.intValue during composition.
        sharedVm.getUnreadNotificationsCount()

    }

    /**
     * Only calls the superclass, so pausing adds nothing beyond BaseFragment's own handling.
     */
    override fun onPause() {
        super.onPause()
    }
    /**
     * Only calls the superclass. The earnings rows are not rebuilt here; they come from the
     * composition above.
     */
    override fun onResume() {
        super.onResume()
    }

}
