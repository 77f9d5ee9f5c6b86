/*
 * Shows the task screen as Compose content inside a fragment and feeds TaskScreen with view-model
 * state and callbacks. Once the view exists, the fragment requests the unread notification count
 * and loads events for the current date. Choosing a date in the history picker loads events again
 * through the same call. Every navigation goes through the activity's nav_host_fragment
 * controller.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.new_ui.util.getCurrentDate
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskScreenFragment : BaseFragment() {

    internal val userManager: UserManager by inject()
    /**
     * Koin resolves both lazily on first access, and viewModel() scopes this one to the fragment.
     */
    internal val viewModel: TaskScreenViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ):View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so
            // the content goes away with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // collectAsState recomposes on each new emission, and the mission state object
                    // itself is handed to TaskScreen.
                    val combinedMissionResultState = viewModel.combinedMissionResult.collectAsState()
                    val titleState = viewModel.title.collectAsState()

                    // remember keeps this flag across recompositions, and setting it to true shows
                    // the picker below.
                    val showDatePicker = remember { mutableStateOf(false) }
                    // Back is passed to the activity's back handling.
                    val button = {
                        requireActivity().onBackPressed()
                    }

                    // A null title becomes an empty string, and the badge count is read while
                    // composing.
                    TaskScreen(
                        onBack = button,
                        onHistoryTask = {
                            showDatePicker.value = true
                        },
                        onMarket = {
                          requireActivity().findNavController(R.id.nav_host_fragment)
                              .navigate(R.id.action_taskScreenFragment_to_marketFragment)
                        },
                        userManager = userManager,
                        state = combinedMissionResultState,
                        title = titleState.value ?: "",
                        onNotification = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(R.id.action_taskScreenFragment_to_notificationsFragment)

                        },
                        onSearch = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(R.id.action_taskScreenFragment_to_filterFragment)

                        },
                        onMyProfile = {
                            requireActivity().findNavController(R.id.nav_host_fragment)
                                .navigate(R.id.action_taskScreenFragment_to_myProfileFragment)

                        },
                        notificationBadgeCount = sharedVm.notificationBadgeCount.intValue
                    )
                    // The first callback reloads events for the picked value's string form, and
                    // the second hides the picker.
                    if (showDatePicker.value)
                        DatePickerModal(
                            {
                                viewModel.getAllEvent(it.toString())
                            },
                            { showDatePicker.value = false })
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view loads fresh data.
        sharedVm.getUnreadNotificationsCount()
        viewModel.getAllEvent(getCurrentDate())
    }

    /**
     * These two overrides only call the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
