/*
 * Shows the notification history in a vertical list where the user can open or mark notifications
 * read. On view creation it inflates the layout, attaches the adapter, requests the first page,
 * and observes the view model's LiveData to refill the adapter. Tapping an item marks it read and,
 * if it has a redirect URL, stores the parsed URI and its path in MainActivity's static fields
 * before calling navigate.
 */
package com.lanrotia.lanrotia.ui.notifications

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentNotificationsBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseFragment() {
    private var binding: FragmentNotificationsBinding? = null
    val vm: NotificationsViewModel by viewModel()
    val sVm: SharedViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications,
            container,
            false
        )

        // Runs after inflation because both helpers reach views through binding, which is null
        // until this assignment.
        load()
        listeners()

        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Fires for every posted response, including the reloads that follow mark-read calls; a
        // response without an onSiteNotifications list keeps the adapter's current items.
        vm.notificationsResponse.observe(viewLifecycleOwner) {
            val onSiteNotifications = it.body?.onSiteNotifications
            if (onSiteNotifications != null) {
                notificationsAdapter.updateNotifications(onSiteNotifications)
            }
        }

        binding?.tvReadAll?.setOnClickListener {
            vm.markAllNotificationHistoryRead()
        }
    }


    private fun load() {
        binding?.rvNotifications?.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.rvNotifications?.adapter = notificationsAdapter
        // Asks for offset 0 with limit 40, the same page the view model reloads after each
        // mark-read call.
        vm.getNotifications(0, 40)
    }

    /**
     * Built as a property when the fragment is constructed, so it already exists when load
     * attaches it; the lambda gets the tapped item.
     */
    val notificationsAdapter: NotificationsAdapter = NotificationsAdapter(ArrayList()) {
        val uuid = it.uuid
        if (uuid != null) {
            vm.markNotificationHistoryRead(uuid)
        }
        val redirectUrl = it.redirectUrl
        MainActivity.navigateData = if (redirectUrl != null) {
            Uri.parse(redirectUrl)
        } else {
            null
        }
        MainActivity.navigatePath =
            (MainActivity.navigateData ?: return@NotificationsAdapter).path.toString()

        (activity as MainActivity).navigate()
    }


    override fun onResume() {
        super.onResume()
        // Set to the In value here and to the Out value in onPause, so it tracks whether this
        // screen is in front.
        MainActivity.screenStatus =
            "NotificationsFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "NotificationsFragment-Out"
    }
}
