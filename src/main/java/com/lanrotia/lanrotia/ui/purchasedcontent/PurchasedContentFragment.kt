/*
 * Shows the gifts the user sent, split across two tabs. Tab 0 lists every gift whose productType
 * is not "user_photo", and any other tab lists only the "user_photo" ones. onCreateView calls load
 * and then listeners: load calls giftSent on the shared view model, observes giftSentResponse and
 * attaches the list. listeners wires the back button and an error dialog. Tapping a row stores the
 * target user with UserProfileFragment.setUser and then navigates to the profile screen. onResume
 * and onPause report entry and exit to MainActivity.
 */
package com.lanrotia.lanrotia.ui.purchasedcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.databinding.FragmentPurchasedContentBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchasedContentFragment : BaseFragment() {
    private var binding: FragmentPurchasedContentBinding? = null
    val sVm: SharedViewModel by viewModel()
    /**
     * Starts with an empty list. Rows appear only after setAdapter pushes filtered data through
     * updateN.
     */
    val contentAdapter: PurchasedContentAdapter =
        PurchasedContentAdapter(java.util.ArrayList()) {
            UserProfileFragment.setUser(it)
            // If the fragment has no activity at that moment, the user is still stored but no
            // navigation happens.
            activity?.let { it1 ->
                Navigation.findNavController(it1, R.id.nav_host_fragment)
                    .navigate(R.id.userProfileFragment)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_content, container, false)
        // Inflate the layout for this fragment

        load()
        listeners()

        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
           activity?.onBackPressed()
        }

        // Each error value from the shared view model opens a dialog titled with the app name.
        // Dismissing it runs an empty action.
        sharedVm.errorResponse.observe(viewLifecycleOwner, Observer {
            showDialog(getString(R.string.app_name), it) {}
        })
    }

    private fun load() {
        sharedVm.giftSent()

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                setAdapter(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Each new response refills the list with the tab 0 filter, whatever tab is currently
        // selected.
        sharedVm.giftSentResponse?.observe(viewLifecycleOwner, Observer {
            setAdapter(0)
        })

        binding?.rvContents?.layoutManager =
            LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvContents?.adapter = contentAdapter

    }

    /**
     * For example, a body with productTypes "a", "user_photo" and "b" shows "a" and "b" for
     * position 0 and only "user_photo" for position 1. If there is no response or no body, the
     * list is left unchanged.
     */
    private fun setAdapter(position: Int){
        if (position == 0){
            sharedVm.giftSentResponse.value?.body?.let {
                contentAdapter.updateN(it.filter { gifts -> gifts.productType != "user_photo" } as ArrayList<Gifts>)
            }
        }else{
            sharedVm.giftSentResponse.value?.body?.let {
                contentAdapter.updateN(it.filter { gifts -> gifts.productType == "user_photo" } as ArrayList<Gifts>)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These status strings differ only in the In and Out suffix, marking entry to and exit
        // from this screen.
        MainActivity.setScreenStatus("PurchasedContentFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("PurchasedContentFragment-Out")
    }
}
