/*
 * Shows a list of user cards for search or discovery and keeps each card's online, busy and
 * call-button state in step with live status broadcasts. The adapter binds each `Info` into a
 * `ViewHolder`, which turns the profile flags into label visibility, icon alpha, badge, age and
 * country text. While the observed lifecycle is started, a local broadcast receiver turns
 * "UPDATE_USER" messages into `SocketUpdateUserStatusData`. `updateUserAvailability` then changes
 * the matching `Info` in place, marks it to animate, and rebinds only that row. The row's next
 * bind plays the animation once and clears the mark.
 */
package com.lanrotia.lanrotia.ui.discover

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.databinding.ItemSearchBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.loadImageWithCustomCorners
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * The adapter must be added as an observer to a lifecycle for `onStart`/`onStop` to run; otherwise
 * no status updates arrive. `userList` is changed in place by the update methods, so the caller's
 * list changes too.
 */
class SearchAdapter(
    var userList: MutableList<Info>,
    private val onItemClick: (Info) -> Unit,
    private val callUserClick: (Info, Int, Int) -> Unit,
    val activity: BaseActivity? = null
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() , LifecycleObserver {

    /**
     * Reads the "data" string extra as JSON and maps it to a status update. Any exception while
     * parsing or mapping is swallowed, so a bad message changes nothing.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            var data = intent?.getStringExtra("data")
            Log.i("sdasfsaf", "gg")
            try {
                Log.i("sdasfsaf", "2")
                Log.i("sdasfsaf", data ?: "")
                var jsObject = JSONObject(data)
                val update = Gson().fromJson(jsObject.toString(), SocketUpdateUserStatusData::class.java)
                updateUserAvailability(update)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Calls `onStop` first, so repeated ON_START events do not stack registrations. Registration
     * is posted 100 ms later on the main looper. If `MainActivity.activity` is null at that
     * moment, no receiver is registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.i("sdasfsaf","x")
        onStop()
        Handler(Looper.getMainLooper()).postDelayed({
            val filter = IntentFilter("UPDATE_USER")

            MainActivity.activity?.let {
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(receiver, filter)
            }
        },100)
    }

    /**
     * Unregisters through the same `MainActivity.activity`. When that is null, the receiver stays
     * registered wherever it was added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        MainActivity.activity?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(receiver)
        }
    }

    class ViewHolder(private val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * With an activity, binding is queued with `runOnUiThread` and any exception from it is
         * dropped. Without one, it runs at once on the caller's thread.
         */
        fun bindItems(
            info: Info,
            onItemClick: (Info) -> Unit,
            callUserClick: (Info, Int, Int) -> Unit,
            activity: BaseActivity? = null
        ) {
            if (activity !=null){
                activity.runOnUiThread{
                    try {
                        loadItems(info, onItemClick, callUserClick, activity)
                    }catch (e:java.lang.Exception){

                    }
                }
            }else{
                loadItems(info, onItemClick, callUserClick, activity)
            }
        }

        private fun loadItems(
                    info: Info,
        onItemClick: (Info) -> Unit,
        callUserClick: (Info, Int, Int) -> Unit,
        activity: BaseActivity?

        ) {
            // Clears the old picture first, so a reused row does not show the previous user while
            // the new image loads.
            binding.ivProfileImage.setImageDrawable(null)
            binding.ivProfileImage.loadImageWithCustomCorners(info.profile?.image.toString(), 20)
            // Male profiles show their badge level. Others show "live" only while video streaming;
            // otherwise the badge is hidden.
            if (info.profile?.gender == "male") {
                binding.customBadgeView.setBadgeUser(info.profile?.userBadgeLevel)
            } else
                if (info.videoStreaming == true)
                    binding.customBadgeView.setBadgeUser("live")
                else
                    binding.customBadgeView.notShow()

            binding.tvStateAvelable.visibility = View.GONE
            binding.tvStateBusy.visibility = View.GONE

            val hide: String? = info.profile?.onlineStatus
            // True for every status except exactly "offline", including null or unknown values.
            // For example, null gives true, "away" gives true and "offline" gives false.
            var x = hide == "online" || hide != "offline"
            var inCall = info.profile?.busyInCall == true
            var connected = info.profile?.connected == true
            var isCamOn = info.profile?.cameraOn == true

            if (info.profile?.voiceOn == true)
                binding.ivCanPhone.show()
            else
                binding.ivCanPhone.notShow()

            // Set by `updateUserAvailability`. Online users who are not in a call get a shake; all
            // other cases fade in. The flag is cleared after 1 s so later rebinds, such as
            // scrolling, do not replay the animation.
            if (info.fade == true) {
                if (info.profile?.onlineStatus == "online" && inCall == false) {
                    YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(0)
                        .playOn(binding.tvStateBusy)
                    YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(0)
                        .playOn(binding.tvStateAvelable)
                    YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(0)
                        .playOn(binding.tvOnline)
                } else {
                    YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(0)
                        .playOn(binding.tvStateBusy)
                    YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(0)
                        .playOn(binding.tvStateAvelable)
                    YoYo.with(Techniques.FadeIn)
                        .duration(2000)
                        .repeat(0)
                        .playOn(binding.tvOnline)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    info.fade = false
                }, 1000)
            }

            // The four status blocks below run in order, and later ones overwrite earlier ones.
            // For example, offline but busy first shows "offline", then the in-call block switches
            // the label back to online and shows both call icons at half alpha.
            if (x == false) {
                setOffline(binding)
                binding.tvStateBusy.notShow()
                binding.tvStateAvelable.notShow()
                binding.ivCanPhone.notShow()
                binding.ivCanCamera.notShow()
            }
            if (inCall == true) {
                setOnline(binding)
                binding.tvStateBusy.show()
                binding.tvStateAvelable.notShow()
                binding.ivCanCamera.show()
                binding.ivCanCamera.alpha = 0.5f
                binding.ivCanPhone.show()
                binding.ivCanPhone.alpha = 0.5f
            }
            if (x == true && inCall == false) {
                setOnline(binding)
                binding.tvStateBusy.notShow()
                binding.tvStateAvelable.show()
                binding.ivCanCamera.show()
                binding.ivCanPhone.show()
                // Not connected leaves the camera at half alpha; the phone is set to full alpha.
                binding.ivCanCamera.alpha = 0.5f
                binding.ivCanPhone.alpha = 1f
            }
            // Connected, available users get a near-full camera icon. The icon is hidden entirely
            // when their camera is off, overriding the block above.
            if (x == true && inCall == false && connected == true) {
                setOnline(binding)
                binding.tvStateBusy.notShow()
                binding.tvStateAvelable.show()
                binding.ivCanCamera.show()
                binding.ivCanCamera.alpha = 0.99f
                binding.ivCanPhone.show()
                if (isCamOn == false) binding.ivCanCamera.notShow()
            }
            // Age is the current calendar year minus the birth year. A birth year 30 years back
            // shows 30, whether or not the birthday has passed.
            if (info.profile?.year != null) {
                val age =
                    (Calendar.getInstance()[Calendar.YEAR] - (info.profile?.year ?: 1990)).toString()
                binding.tvName.setText("${info.getUserNameWithDots()} $age")
            } else {
                binding.tvName.setText("${info.getUserNameWithDots() ?: ""}")
            }

            // Builds a locale from the country code alone and shows its country name in the
            // device's default language.
            val countryName = Locale("", info.profile?.country ?: "").displayCountry
            binding.tvCountry.setText(countryName)

            //check stream or voice room
            if (info.streamInfo != null) {
                binding.tvStateAvelable.notShow()
                binding.tvStateBusy.notShow()
                binding.ivGif.show()
                binding.txtVoiceRoom.show()
            } else if (info.voiceRoomInfo != null) {
                binding.tvStateAvelable.notShow()
                binding.tvStateBusy.notShow()
                binding.ivGif.show()
                binding.txtVoiceRoom.show()
            } else {
                binding.ivGif.notShow()
                binding.txtVoiceRoom.notShow()
            }

            // Listeners are replaced on every bind, so they always capture the current `info`.
            binding.root.setOnClickListener {
                onItemClick.invoke(info)
            }

            binding.ivCanCamera.setOnClickListener {
                // `callSource` is a shared static, set before the callback so the call flow can
                // read where the call started. The second argument is 1 for video and 0 for voice.
                DiscoverFragment.callSource = "video-call-discovery"

                // The position is read when the click happens, not at bind time.
                callUserClick.invoke(info, 1,absoluteAdapterPosition)
            }

            binding.ivCanPhone.setOnClickListener {
                DiscoverFragment.callSource = "voice-call-discovery"
                callUserClick.invoke(info, 0, absoluteAdapterPosition)
            }
        }

        /**
         * Returns false instead of throwing when the resource id does not resolve to a drawable.
         */
        private fun isDrawableAvailable(context: Context, resId: Int): Boolean {
            return try {
                val drawable = ContextCompat.getDrawable(context, resId)
                drawable != null
            } catch (e: Resources.NotFoundException) {
                false
            }
        }

        /**
         * Makes the label visible as well as green. `setOffline` only changes text and color, so
         * it leaves the visibility as it already was.
         */
        private fun setOnline(binding: ItemSearchBinding) {
            binding.tvOnline.show()
            binding.tvOnline.setText(binding.root.context.getString(R.string.text_online))
            binding.tvOnline.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.green,
                    null
                )
            )
        }

        private fun setOffline(binding: ItemSearchBinding) {
            binding.tvOnline.setText(binding.root.context.getString(R.string.text_offline))
            binding.tvOnline.setTextColor(binding.root.context.resources.getColor(R.color.red, null))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Ids are positions, so an id follows the slot, not the user, when the list changes.
     */
    override fun getItemId(position: Int): Long {
       return position.toLong()
    }

    /**
     * Each position is its own view type. RecyclerView therefore only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = userList[position]
        holder.bindItems(item, onItemClick, callUserClick,activity)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Replaces the contents of the existing list object rather than swapping the reference, then
     * rebinds everything.
     */
    fun updateUsers(newUserList: List<Info>) {
        userList.clear()
        userList.addAll(newUserList)
        notifyDataSetChanged()
    }

    /**
     * Appends and rebinds every row, not just the new range.
     */
    fun addUsers(newUserList: List<Info>) {
        userList.addAll(newUserList)
        notifyDataSetChanged()
    }


    /**
     * Finds the first user whose `id` equals `userUuid`. USER_ONLINE and USER_AVAILABLE both mean
     * online and not busy; USER_OFFLINE means offline and not busy; USER_BUSY means online and in
     * a call. An unknown type changes nothing, but the row is still rebound. A null profile leaves
     * the status as it was, though `fade` is still set.
     */
    fun updateUserAvailability(newInfo: SocketUpdateUserStatusData) {
        val index = userList.indexOfFirst { it.id == newInfo.userUuid }
        Log.i("sdasfsaf","3")
        if (index != -1) {
            Log.i("sdasfsaf","4")
            when (newInfo.type) {
                "USER_ONLINE" -> {
                    userList[index].profile?.onlineStatus="online"
                    userList[index].profile?.busyInCall=false
                    userList[index].fade = true
                }
                "USER_OFFLINE" -> {
                    userList[index].profile?.onlineStatus="offline"
                    userList[index].profile?.busyInCall=false
                    userList[index].fade = true
                }
                "USER_AVAILABLE" -> {
                    userList[index].profile?.onlineStatus="online"
                    userList[index].profile?.busyInCall=false
                    userList[index].fade = true
                }
                "USER_BUSY" -> {
                    userList[index].profile?.onlineStatus="online"
                    userList[index].profile?.busyInCall=true
                    userList[index].fade = true
                }
            }
            // Update only the affected item
            notifyItemChanged(index)
        }

    }

}
