/*
 * Shows users in a RecyclerView, one row each with picture, badge, name and age, country, and
 * availability controls, and keeps the rows in step with status broadcasts. While an observed
 * lifecycle is started, a local broadcast receiver listens for "UPDATE_USER" intents and parses
 * each JSON payload into a status update. The update patches the matching user in the shared list
 * in place, marks it to animate and refreshes only that row. The nested holder turns each user's
 * profile flags into status labels and call buttons. Its clicks set a call-source value on
 * DiscoverFragment before forwarding to the callbacks given to the adapter.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import android.annotation.SuppressLint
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
import com.lanrotia.lanrotia.databinding.ItemEmptyStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.loadImageWithCustomCorners
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * The adapter only receives status broadcasts if it is added as an observer to a lifecycle, since
 * registration happens in the ON_START handler.
 */
class EmptyCaseStreamAdapter(
    var userList: ArrayList<Info>,
    private val onItemClick: (Info) -> Unit,
    private val callUserClick: (Info, Int, Int) -> Unit,
    private val messageUserClick: (Info) -> Unit,
    val activity: BaseActivity? = null,
) : RecyclerView.Adapter<EmptyCaseStreamAdapter.ViewHolder>(), LifecycleObserver {

    /**
     * Reads the "data" extra as JSON and maps it with Gson onto a status update; any exception
     * during parsing or the update is swallowed, so a malformed broadcast leaves the list
     * untouched.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i("sdasfsaf", "gg")
            val stringExtra = intent?.getStringExtra("data")
            try {
                Log.i("sdasfsaf", "2")
                Log.i("sdasfsaf", stringExtra ?: "")
                val jsonObject = JSONObject(stringExtra)



                val gson = Gson()
                val userStatusUpdate = gson.fromJson(
                    jsonObject.toString(),
                    SocketUpdateUserStatusData::class.java
                )
                updateUserAvailability(userStatusUpdate)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Unregisters first so a repeated start does not register the same receiver twice;
     * registration is then posted 100 ms later on the main thread and is skipped if
     * MainActivity.activity is null at that moment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.i("sdasfsaf", "x")
        onStop()
        Handler(Looper.getMainLooper()).postDelayed({
            val callingNotificationFilter = IntentFilter("UPDATE_USER")
            MainActivity.activity?.let {
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(receiver, callingNotificationFilter)
            }
        }, 100)
    }

    /**
     * Uses the same MainActivity.activity reference as registration; if it is null here, the
     * receiver stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        MainActivity.activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEmptyStreamBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.bindItems(user, onItemClick, callUserClick, messageUserClick, activity)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Clears and refills the existing list object rather than replacing it, then redraws every
     * row.
     */
    fun updateUsers(newUserList: List<Info>) {
        userList.clear()
        userList.addAll(newUserList)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current users and redraws every row rather than only the inserted range.
     */
    fun addUsers(newUserList: List<Info>) {
        userList.addAll(newUserList)
        notifyDataSetChanged()
    }
    /**
     * Matches the first user whose id equals the update's userUuid; an unknown user is ignored.
     * All four known types set fade so the row animates on its next bind. For example, "USER_BUSY"
     * leaves the user online with busyInCall true. An unrecognised type changes no field but the
     * row is still refreshed.
     */
    fun updateUserAvailability(newInfo: SocketUpdateUserStatusData) {
        val indexToUpdate = userList.indexOfFirst { it.id == newInfo.userUuid }
        Log.i("sdasfsaf", "3")
        if (indexToUpdate != -1) {
            Log.i("sdasfsaf", "4")

            when (newInfo.type) {
               "USER_OFFLINE"->{
                   userList[indexToUpdate].profile?.onlineStatus =
                       "offline"
                   userList[indexToUpdate].profile?.busyInCall =
                       false
                   userList[indexToUpdate].fade = true
               }
                "USER_BUSY"->{
                    userList[indexToUpdate].profile?.onlineStatus =
                        "online"
                    userList[indexToUpdate].profile?.busyInCall =
                        true
                    userList[indexToUpdate].fade = true
                }
                "USER_ONLINE"->{
                      userList[indexToUpdate].profile?.onlineStatus =
                          "online"
                    userList[indexToUpdate].profile?.busyInCall =
                        false
                    userList[indexToUpdate].fade = true

                }
                "USER_AVAILABLE"-> {
                userList[indexToUpdate].profile?.onlineStatus =
                    "online"
                userList[indexToUpdate].profile?.busyInCall =
                    false
                userList[indexToUpdate].fade = true
                }

            }
            notifyItemChanged(indexToUpdate)
        }
    }






    /**
     * The id is simply the position, so it moves with the row rather than with the user.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(private val binding: ItemEmptyStreamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItems(
            info: Info,
            onItemClick: (Info) -> Unit,
            callUserClick: (Info, Int, Int) -> Unit,
            messageUserClick: (Info) -> Unit,
            activity: BaseActivity? = null,
        ) {
            // With an activity the load runs through runOnUiThread, which runs at once on the UI
            // thread and otherwise posts it; errors from that path are swallowed, while the direct
            // path lets them propagate.
            if (activity != null) {
                activity.runOnUiThread {
                    try {
                        loadItems(info, onItemClick, callUserClick, messageUserClick, activity)
                    } catch (_: Exception) {

                    }
                }
            } else {
                loadItems(info, onItemClick, callUserClick, messageUserClick, activity)
            }

        }

        @SuppressLint("SetTextI18n")
        private fun loadItems(
            info: Info,
            onItemClick: (Info) -> Unit,
            callUserClick: (Info, Int, Int) -> Unit,
            messageUserClick: (Info) -> Unit,
            activity: BaseActivity?,
        ){
            // Puts the placeholder back first so a rebound row never briefly shows a previous user's
            // picture while the new one loads, and keeps it when nothing loads.
            binding.ivProfileImage.setImageResource(R.drawable.ph_photo)
            binding.ivProfileImage.loadImageWithCustomCorners(info.profile?.image.toString(), 20)

            // Male users show their badge level; others show a "live" badge only while
            // videoStreaming is true, otherwise the badge is hidden.
            if (info.profile?.gender == "male") {
                binding.customBadgeView.setBadgeUser(info.profile?.userBadgeLevel)
            } else {
                if (info.videoStreaming == true) {
                    binding.customBadgeView.setBadgeUser("live")
                } else {
                    binding.customBadgeView.notShow()
                }
            }
            binding.tvStateAvelable.visibility = View.GONE
            binding.tvStateBusy.visibility = View.GONE

            // Any status other than "offline" counts as reachable
            val status = info.profile?.onlineStatus
            // A null status also yields true, because null is neither "online" nor "offline".
            var canChat = if (status == "online") {
                true
            } else {
                status != "offline"
            }

            val busyInCall = info.profile?.busyInCall == true
            val onCall = info.profile?.connected == true
            val cameraOn = info.profile?.cameraOn == true



            binding.ivCanPhone.notShow()

            // Shakes the labels when the user is online and free, otherwise fades them in;
            // clearing fade after 1000 ms keeps later rebinds of the same Info from replaying the
            // animation.
            if (info.fade==true) {
                if (status=="online"&&!busyInCall) {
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
                }
                else {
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




            // The following blocks are not exclusive and run in order, so later ones override
            // earlier ones. For example, reachable, not busy, connected and with the camera off:
            // the third block shows the camera at half alpha, the fourth raises it to 0.99 and
            // then hides it.
            if (!canChat) {
                setOffline(binding)
                binding.tvStateBusy.notShow()

                binding.tvStateAvelable.notShow()

                binding.ivCanPhone.notShow()

                binding.ivCanCamera.notShow()

            }

            // This block does not check canChat, so a busy user is shown online with dimmed call
            // buttons even when the status is "offline".
            if (busyInCall) {
                setOnline(binding)
                binding.tvStateBusy.show()

                binding.tvStateAvelable.notShow()

                binding.ivCanCamera.show()

                binding.ivCanCamera.alpha = 0.5f
                binding.ivCanPhone.show()
                binding.ivCanPhone.alpha = 0.5f

            }

            if (canChat && !busyInCall) {
                setOnline(binding)
                binding.tvStateBusy.notShow()

                binding.tvStateAvelable.show()

                binding.ivCanCamera.show()

                binding.ivCanPhone.show()

                binding.ivCanCamera.alpha = 0.5f
            }

            if (canChat && !busyInCall && onCall) {
                setOnline(binding)
                binding.tvStateBusy.notShow()

                binding.tvStateAvelable.show()

                binding.ivCanCamera.show()
                binding.ivCanCamera.alpha = 0.99f

                binding.ivCanPhone.show()

                if (!cameraOn) {
                    binding.ivCanCamera.notShow()

                }
            }


            // Age is the current calendar year minus the profile year, so a year of 1995 shows the
            // current year minus 1995 without regard to birthday.
            if (info.profile?.year != null) {
                val age = Calendar.getInstance()
                    .get(Calendar.YEAR)
                    .minus(info.profile?.year ?: 1990)
                binding.tvName.text = info.userNameWithDots + " " + age
            } else {
                binding.tvName.text = info.userNameWithDots ?: ""
            }

            // Builds a locale from the country code alone so displayCountry gives the country name
            // in the device language; an empty code gives an empty name.
            val locale = Locale("", info.profile?.country ?: "")
            binding.tvCountry.text = locale.displayCountry

            // A user with stream info hides both state labels, overriding what the status blocks
            // set above.
            if (info.streamInfo!=null) {
                binding.tvStateAvelable.notShow()
                binding.tvStateBusy.notShow()
                try {
                    isDrawableAvailable(binding.root.context, R.drawable.ic_stream_animation)

                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }

            binding.root.setOnClickListener {
                onItemClick(info)
            }
            // The second callback argument is 1 for video and 0 for voice; the position is read
            // when clicked, not when bound.
            binding.ivCanCamera.setOnClickListener {
                DiscoverFragment.callSource = "video-call-stream-empty"
                callUserClick(info, 1, absoluteAdapterPosition)
            }
            binding.ivCanPhone.setOnClickListener {
                DiscoverFragment.callSource = "voice-call-stream-empty"
                callUserClick(info, 0, absoluteAdapterPosition)
            }
            binding.ivMessage.setOnClickListener {
                DiscoverFragment.callSource = "video-call-stream-empty"
                messageUserClick(info)
            }


        }

        /**
         * Reports whether the resource resolves to a drawable, treating a missing resource as
         * false instead of throwing.
         */
        private fun isDrawableAvailable(context: Context, drawableResId: Int): Boolean {
            return try {
                val drawable = ContextCompat.getDrawable(context, drawableResId)
                drawable != null
            } catch (e: Resources.NotFoundException) {
                false
            }
        }

        /**
         * Unlike setOffline, this also makes the label visible.
         */
        private fun setOnline(binding: ItemEmptyStreamBinding) {
            binding.tvOnline.show()

            binding.tvOnline.text = binding.root.context.getString(R.string.text_online)
            binding.tvOnline.setTextColor(binding.root.context.resources.getColor(R.color.green, null))
        }

        /**
         * Changes only text and colour, so the label keeps whatever visibility it already had.
         */
        private fun setOffline(binding: ItemEmptyStreamBinding) {
            binding.tvOnline.text = binding.root.context.getString(R.string.text_offline)
            binding.tvOnline.setTextColor(binding.root.context.resources.getColor(R.color.red, null))

        }

    }
}
