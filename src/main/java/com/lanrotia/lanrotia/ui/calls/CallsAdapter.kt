/*
 * Binds a list of call records to rows that show the other party's name and photo, a direction or
 * failure icon, and the call time with its duration. The adapter keeps the list and a type flag.
 * onBindViewHolder passes both, along with the user manager and two click callbacks, into
 * ViewHolder.bindItems for each row. update swaps the list and the flag together.
 */
package com.lanrotia.lanrotia.ui.calls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.CallV2
import com.lanrotia.lanrotia.databinding.ItemCallsBinding
import com.lanrotia.lanrotia.util.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CallsAdapter(
    var userList: ArrayList<CallV2>,
    var userManager: UserManager,
    val onItemClick: (CallV2, Int) -> Unit,
    val gotoProfile: (CallV2) -> Unit
) : RecyclerView.Adapter<CallsAdapter.ViewHolder>() {
    /**
     * Selects the icon set for every row. 0 means video icons, and any other value means phone
     * icons. It is set only through update.
     */
    var type = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemCallsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type value and callbacks come from the adapter and not from the row, so every bound
        // row uses whatever values the adapter holds when that row is bound.
        holder.bindItems(userList[position], onItemClick, userManager, gotoProfile, type)

    }

    override fun getItemCount() = userList.size


    class ViewHolder(private val binding: ItemCallsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            info: CallV2,
            onItemClick: (CallV2, Int) -> Unit,
            userManager: UserManager,
            gotoProfile: (CallV2) -> Unit,
            type: Int
        ) {
            val context = binding.root.context

            // Shows whichever side of the call is not the current user. If the caller's uuid
            // differs from the logged-in user's id, the caller is shown. Otherwise the callee is
            // shown. When there is no current user, the id is null, so any non-null fromUuid
            // counts as the other party.
            if (info.fromUuid != userManager.getCurrentUser()?.info?.id) {
                binding.tvUserName.text = info.fromUserName
                Glide.with(context)
                    .load(info.fromProfileImage).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.ivProfile)

            } else {
                binding.tvUserName.text = info.toUserName
                Glide.with(context)
                    .load(info.toProfileImage).fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(binding.ivProfile)

            }

            binding.ivCall.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after items above it move.
                onItemClick(info, this.absoluteAdapterPosition)
            }

            binding.root.setOnClickListener {
                gotoProfile(info)
            }



            // A null duration counts as 0. For example, 3725 seconds gives hour 1, minute 2 (125 %
            // 60... i.e. 3725 % 3600 = 125, and 125 / 60 = 2) and second 5.
            val hour = (info.callDurationInSeconds?:0) / 3600
            val minute = (info.callDurationInSeconds?:0) % 3600 / 60
            val second = (info.callDurationInSeconds?:0) % 60

            var time = ""
            // Each unit is added only when it is non-zero, so 3600 seconds gives just "1 <hour> "
            // and 65 seconds gives "1 <min> 5 <sec> ". Every piece keeps a trailing space.
            if (hour > 0) {
                time = "$hour ${context.getString(R.string.text_hour)} "
            }
            if (minute > 0) {
                time += "$minute ${context.getString(R.string.text_min)} "
            }
            if (second > 0) {
                time += "$second ${context.getString(R.string.text_sec)} "
            }
            // The string is empty only when all three units are 0, as with a zero or null
            // duration. In that case "0 <sec> " is shown rather than nothing.
            if (time.isEmpty()) {
                time += "0 ${context.getString(R.string.text_sec)} "
            }


            val phoneFailIcon: Int
            val phoneInIcon: Int
            val phoneOutIcon: Int

            // The flag sets both the call button's image and which of the three status icons the
            // branch below can pick.
            if (type == 0) {
                binding.ivCall.setImageResource(R.drawable.ic_calls_callvideo)
                phoneFailIcon = R.drawable.ic_calls_camera_fail
                phoneInIcon = R.drawable.ic_calls_camera_in
                phoneOutIcon = R.drawable.ic_calls_camera_out
            } else {
                binding.ivCall.setImageResource(R.drawable.ic_calls_callphone)
                phoneFailIcon = R.drawable.ic_calls_phone_fail
                phoneInIcon = R.drawable.ic_calls_phone_in
                phoneOutIcon = R.drawable.ic_calls_phone_out
            }



            // Only an explicit true counts as success. A null or false isSuccess falls into the
            // failure branch, which shows the time without a duration.
            if(info.isSuccess == true){
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = "${info.time()} - $time"
                // Direction is decided by comparing the caller's display name with the current
                // user's dotted user name. A mismatch is treated as incoming.
                if (info.fromUserName != userManager.getCurrentUser()?.info?.userNameWithDots) {
                    binding.ivType.setImageResource(phoneInIcon)
                } else {
                    binding.ivType.setImageResource(phoneOutIcon)
                }
            }
            else {
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = "${info.time()}"
                binding.ivType.setImageResource(phoneFailIcon)

            }




        }
    }

    /**
     * Every row is invalidated instead of computing a diff, so each visible row is re-bound with
     * the new list and type.
     */
    fun update(newUserList: ArrayList<CallV2>, ty: Int) {
        userList = newUserList
        notifyDataSetChanged()
        type = ty

    }
}
