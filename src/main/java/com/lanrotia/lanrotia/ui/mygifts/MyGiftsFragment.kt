/*
 * Two-tab screen listing received gifts (position 0) and sent gifts, fed from response LiveData on
 * the shared view model. On view creation it requests both lists, connects tab changes to
 * setAdapter, observes the received response, and attaches the adapter. setAdapter copies the
 * chosen response body into the adapter with the matching mode. Tapping a row opens that user's
 * profile, and errors from the shared view model appear in a dialog.
 */
package com.lanrotia.lanrotia.ui.mygifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.GiftsResponse
import com.lanrotia.lanrotia.databinding.FragmentMyGiftsBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGiftsFragment : BaseFragment() {

    private var binding: FragmentMyGiftsBinding? = null
    val sVm : SharedViewModel by viewModel()

    /**
     * The adapter is built with the fragment instance, before any view exists. Its row callback
     * fetches user info by uuid, stores it on UserProfileFragment, and navigates only when info is
     * present.
     */
    val contentAdapter = MyGiftsAdapter(ArrayList(),{
        sVm.userInfo(it){
            if (it.info!=null){
                UserProfileFragment.setUser(it.info!!)
            // Navigation is posted to the main thread, whatever thread the userInfo callback runs
            // on. The activity is checked again because the fragment may be detached by then.
            activity?.runOnUiThread {

                activity?.let { activity ->
                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.userProfileFragment)
                }
            }
            }
        }

    },currentUser)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_gifts, container, false)
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        // This observer is tied to the view lifecycle, so it stops delivering errors once the view
        // is destroyed.
        sharedVm.errorResponse.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String) {

                showDialog(getString(R.string.app_name), it) {

                }
            }
        })
    }

    private fun load() {

        sharedVm.giftPurchesedReceivered()
        sharedVm.giftPurchesedSent()

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setAdapter(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // onTabSelected does not fire for the tab already selected at start, so this observer
        // fills the received list once it arrives.
        sharedVm.giftPurchasedReceviredResponse?.observe(viewLifecycleOwner, object : Observer<GiftsResponse> {
            override fun onChanged(it: GiftsResponse) {
                setAdapter(0)
            }
        })

        binding?.rvContents?.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        binding?.rvContents?.adapter = contentAdapter
    }
    /**
     * Reads whatever value each LiveData already holds, and a null response or body leaves the
     * adapter unchanged. Any position other than 0 is treated as the sent tab.
     */
    private fun setAdapter(i:Int){
        if (i==0){
            (sharedVm.giftPurchasedReceviredResponse.value as GiftsResponse?)?.let { response->
                response.body?.let { giftsList ->
                    contentAdapter.updateN(giftsList,0)
                }

            }

        }else {

            (sharedVm.giftPurchasedSentResponse.value as GiftsResponse?)?.let { response ->
                response.body?.let { giftsList ->
                    contentAdapter.updateN(giftsList, 1)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the status switches between In and Out as the screen gains and
        // loses the foreground.
        MainActivity.setScreenStatus("MyGiftsFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("MyGiftsFragment-Out")
    }
}
