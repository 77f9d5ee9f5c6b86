/*
 * Lists stream viewers, each row with a name, an avatar, a follow toggle and a kick button, and
 * forwards clicks to three optional callbacks. kickState sets kick button visibility for every
 * row, and updateData replaces itemList as a whole. On click the follow button's label is flipped
 * locally from the item's fav value, and the item in itemList is not changed.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.databinding.ItemStreamViewerBinding
import com.lanrotia.lanrotia.util.loadUrl
import com.google.android.material.button.MaterialButton

class StreamUserAdapter(
    private var itemList: List<UserListResponse>,
    private var onItemFollowClick: ((UserListResponse) -> Unit)? = null,
    private var onItemKickClick: ((UserListResponse) -> Unit)? = null,
    private var onItem: ((UserListResponse) -> Unit)? = null,
    private var kickState: Boolean? = true,

    ) : RecyclerView.Adapter<StreamUserAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemStreamViewerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(
            ItemStreamViewerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only exactly true shows the kick button, while null and false hide it; visibility is set
        // on each bind because holders are reused.
        if (kickState == true) {
            holder.binding.kickButton.visibility = View.VISIBLE
        } else {
            holder.binding.kickButton.visibility = View.GONE
        }

        holder.binding.userName.text = itemList[position].userName
        holder.binding.profileImage.loadUrl(itemList[position].image.toString())
        // A fav of true gives the unfollow text, and false or null give the follow text.
        updateFollowButton(holder.binding.followButton, itemList[position].fav, holder)
        // Follow state tracked per bound row so toggling one row does not use another row's state
        var itemIsFav = itemList[position].fav
        // The callback runs before the local flip and always gets the item with its fav unchanged;
        // the flipped state lives only in the captured itemIsFav and goes back to fav on the next
        // bind.
        holder.binding.followButton.setOnClickListener {
            onItemFollowClick?.invoke(itemList[position])
            if (itemIsFav == true) {
                itemIsFav = false
                updateFollowButton(holder.binding.followButton, itemIsFav, holder)
            } else {
                itemIsFav = true
                updateFollowButton(holder.binding.followButton, itemIsFav, holder)
            }
        }
        holder.binding.kickButton.setOnClickListener {
            // The position is captured at bind time, while itemList is read at click time, so the
            // click reports whatever item sits at that index then.
            onItemKickClick?.invoke(itemList[position])

        }
        holder.binding.root.setOnClickListener {
            onItem?.invoke(itemList[position])
        }
    }

    private fun updateFollowButton(
        button: MaterialButton,
        isFav: Boolean?,
        holder: MyViewHolder,
    ) {
        val text = if (isFav == true) {
            holder.binding.root.context.getString(R.string.text_unFollow_user)
        } else {
            holder.binding.root.context.getString(R.string.text_follow_user)
        }
        button.text = text
    }

    override fun getItemCount() = itemList.size


    /**
     * Only the reference is swapped, and every row is rebound, so follow labels and kick
     * visibility are rebuilt from the new items.
     */
    fun updateData(newItemList: List<UserListResponse>) {
        this.itemList = newItemList
        notifyDataSetChanged()
    }
}
