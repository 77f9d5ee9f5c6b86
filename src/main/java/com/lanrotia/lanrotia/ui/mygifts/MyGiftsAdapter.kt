/*
 * Shows gift records in a RecyclerView, one row each with the user's profile image, name, date,
 * credit amount and gift icon, both loaded through Glide. The fragment swaps the list and the mode
 * together through updateN, which redraws every row. In mode 0 the row uses the bean icon and
 * hides the price for users who are not free-call users. Any other mode uses the coin icon.
 * Tapping a row passes the entry's userUuid to goToProfile.
 */
package com.lanrotia.lanrotia.ui.mygifts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.databinding.ItemMyGiftsBinding
import com.lanrotia.lanrotia.util.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MyGiftsAdapter(
    var userList: ArrayList<Gifts>,
    private val goToProfile: (_id: String) -> Unit,
    var userManager: UserManager
) : RecyclerView.Adapter<MyGiftsAdapter.ViewHolder>() {

    /**
     * Row mode handed to every bind. The fragment uses 0 for received gifts and 1 for sent gifts,
     * and only updateN changes it.
     */
    var type = 0

    class ViewHolder(private val binding: ItemMyGiftsBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bindItems(gifts: Gifts, goToProfile: (_id: String) -> Unit, type: Int,userManager: UserManager) {
            // This runs first because holders are recycled. A row last bound in mode 0 may have
            // hidden the price block, and other modes never touch it after this line.
            binding.llGiftPrice.visibility = View.VISIBLE

            if (type == 0) {
                binding.ivCreditType.setImageResource(R.drawable.ic_bean)
                // Prices of received gifts are only shown to free-call users
                if (userManager.getCurrentUser()?.info?.freeCallUser == true) {
                    binding.llGiftPrice.visibility = View.VISIBLE
                }else{
                    binding.llGiftPrice.visibility = View.GONE
                }
            } else  {
                binding.ivCreditType.setImageResource(R.drawable.ic_coins_my_profile)

            }
            Glide.with(binding.root.context)
                .load(gifts.profileImage)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivProfile)

            binding.tvDate.text = convertMillisToDate(gifts.createdAt?:0L)
            binding.tvUserName.text = gifts.userName

            // Rows without a userUuid stay clickable but do nothing.
            binding.root.setOnClickListener {
                gifts.userUuid?.let { it1 -> goToProfile.invoke(it1) }
            }
            binding.tvCoins.text = gifts.credits.toString()

            Glide.with(binding.root.context)
                .load(gifts.getIconUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivGift)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyGiftsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contents = userList[position]
        holder.bindItems(contents, goToProfile, type,userManager)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun updateN(newUserList: ArrayList<Gifts>,type:Int) {
        this.type = type
        this.userList = newUserList
        // The whole list is redrawn because it is replaced rather than diffed.
        notifyDataSetChanged()
    }

}
