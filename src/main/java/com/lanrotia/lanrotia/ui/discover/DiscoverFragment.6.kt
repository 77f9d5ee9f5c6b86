package com.lanrotia.lanrotia.ui.discover

import android.animation.AnimatorSet
import android.content.ContentValues
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.filter.FilterFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.Badge.BadgeFactory
import com.lanrotia.lanrotia.util.Badge.BadgeView
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.onesignal.OneSignal
import org.json.JSONObject

/**
 * Keeps one binding across view recreation, so state set on its views survives returning to this
 * screen.
 */
class DiscoverFragment : BaseFragment() {
    lateinit var searchAdapter: SearchAdapter

    var binding: FragmentDiscoverBinding? = null
    private var notificationBadgetView: BadgeView? = null
    private var isAnimationRunning = false
    private var heartbeatAnimator: AnimatorSet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        notificationCountCheck()
        fragment= this
        checkNotification()
        // Another screen can post "refresh_request" with "refresh" = true to trigger the same
        // empty-list check run on resume.
        parentFragmentManager.setFragmentResultListener("refresh_request", this) { _, bundle ->
            val refresh = bundle.getBoolean("refresh")
            if (refresh) {
                checkListEmpty()
            }
        }
        MainActivity.loginStatus = true
        // Runs five seconds after view creation, on the UI thread; any value still null when it
        // fires is passed through as null.
        Handler().postDelayed({
            activity?.runOnUiThread {
                MainActivity.mp?.identify(vm.userManager.currentUser?.info?.id)

                // The same four values go both to people properties and, through this object, to
                // super properties sent with later events.
                val userInfo = JSONObject().apply {
                    put("Gender", vm.userManager.currentUser?.info?.profile?.gender)
                    put("Email", vm.userManager.currentUser?.info?.email)
                    put("onesignal_user_id", OneSignal.getDeviceState()?.userId)
                    put("userid", vm.userManager.currentUser?.info?.id)
                }

                MainActivity.mp?.people?.set("Gender", vm.userManager.currentUser?.info?.profile?.gender)
                MainActivity.mp?.people?.set("Email", vm.userManager.currentUser?.info?.email)
                MainActivity.mp?.people?.set("onesignal_user_id", OneSignal.getDeviceState()?.userId)
                MainActivity.mp?.people?.set("userid", vm.userManager.currentUser?.info?.id)
                MainActivity.mp?.registerSuperProperties(userInfo)
            }
        }, 5000)



        // Inflate, load and profile image happen only on the first view creation; later calls
        // reuse the saved binding and skip load(), but still rewire listeners().
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
            load()
            listeners()

            binding?.ivProfile?.let { ivProfile ->
                activity?.let { currentActivity ->
                    Glide.with(currentActivity)
                        .load(userManager.getUserProfileUrl()!!)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(ivProfile)
                }
            }

            return binding?.root
        } else {
            listeners()
            binding?.ivProfile?.let { ivProfile ->
                activity?.let { currentActivity ->
                    Glide.with(currentActivity)
                        .load(userManager.getUserProfileUrl()!!)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(ivProfile)
                }
            }

            (activity as MainActivity?)?.checkBottomNavState()
            Log.e(ContentValues.TAG, "checkBottomNavState: 1")
            return binding?.root
        }
    }


    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "DiscoverFragment-In"
        (activity as MainActivity?)?.showBtmNavigation()
        if (isAnimationRunning && heartbeatAnimator != null) {
            Log.d("DiscoverFragment", "onResume - Animasyon devam ettiriliyor")
            heartbeatAnimator?.resume()
        }
        // While FilterFragment.setState is true, every resume selects tab 2 and clears the result
        // list until new results arrive.
        if ( FilterFragment.setState) {
            selected = true
            binding?.tabLayout?.getTabAt(2)?.select()
            feedUpdateUser(mutableListOf())  // Boş liste göster
        }
        if (selectedNearby) {
            binding?.nearbyLayout?.let {
                it.show()
            }
        }
        checkListEmpty()
    }

    /**
     * Fetches the first page of 24 popular users only when a response exists and its list is
     * empty; a null response or list triggers nothing.
     */
    fun checkListEmpty() {
        Log.i("discvr", "Liste kontrol edildi")
        val popularList = vm.popularResponse.value?.body?.users
        if (popularList!=null && popularList.isEmpty()) {
            vm.discoveryPopular(
                pageNumber = 0,
                itemSize = 24,
                FilterRequest(
                    status = filterRequest?.status,
                    callType = filterRequest?.callType,
                    gender = filterRequest?.gender,
                    regionIds = filterRequest?.regionIds
                )
            )
        }
    }

    /**
     * Shows the user results and hides the moments list and its empty view before handing the list
     * to the adapter.
     */
    fun feedUpdateUser(newUserList: List<Info>) {
        binding?.rvSearch?.visibility = View.VISIBLE
        binding?.rvMoments?.visibility = View.GONE
        binding?.layoutEmptyMoment?.visibility = View.GONE
        searchAdapter.updateUsers(newUserList)
    }

    private fun notificationCountCheck(){
        sharedVm.getUnreadNotificationsCount()
        // Observes with viewLifecycleOwner, so this call must stay in onCreateView rather than
        // move earlier.
        sharedVm.unreadNotificationsCount_2.observe(viewLifecycleOwner){

            // Any earlier badge is unbound before a new one is bound, so counts never stack on
            // ivNotifications; zero or less only removes it.
            if (it>0){
                notificationBadgetView?.unbind()
                notificationBadgetView = BadgeFactory.create(context)
                    .setTextColor(Color.WHITE)
                    .setWidthAndHeight(15,15)
                    .setBadgeBackground(Color.RED)
                    .setTextSize(8)
                    .setBadgeGravity(Gravity.RIGHT)
                    .setBadgeCount(it)
                    .setShape(1)
                    .bind(binding?.ivNotifications)
            }else{
                notificationBadgetView?.unbind()
            }
        }
    }

    /**
     * Static state outlives any one fragment instance; filterRequest may be null, and then every
     * filter field in the request is null.
     */
    companion object {
        private var selectedNearby: Boolean = false
        var selected: Boolean = false
        var fragment: BaseFragment? = null
        var filterRequest : FilterRequest? = null
    }

}
