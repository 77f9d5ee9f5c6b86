/*
 * Shows a scrolling feed of live-stream events in a RecyclerView, with one row layout per message
 * type: a user joining, a gift sent, or a prompt to send a gift to join a private room. New items
 * are appended through updateData, and onCreateViewHolder and onBindViewHolder pick the layout
 * from each item's messageType. Every bind schedules that same item's removal five seconds later,
 * so rows clear themselves without any call from outside. All of this reads and changes the single
 * list given to the constructor, and only join rows forward clicks to onItemClick.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.ItemNewUserJoinedBinding
import com.lanrotia.lanrotia.databinding.ItemSendStreamGiftBinding
import com.lanrotia.lanrotia.databinding.ItemSendStreamPrsGiftBinding
import com.lanrotia.lanrotia.ui.livestream.dto.UserJoinedResponse
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow

/**
 * The list is kept by reference, so every add and removal made here also changes the caller's
 * ArrayList.
 */
class NewUserAdapter(
    private var newUserJoined: ArrayList<UserJoinedResponse>, var onItemClick: ((UserJoinedResponse) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants serve both as messageType values and as view types, and getItemViewType maps
     * one straight onto the other.
     */
    companion object {
        const val VIEW_TYPE_NEW_USER_JOINED = 1
        const val VIEW_TYPE_NEW_GIFT_SEND = 2
        const val VIEW_TYPE_NEW_PRS_GIFT_SEND = 3
    }

    /**
     * Bindings are inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_NEW_USER_JOINED -> {
                val binding =
                    ItemNewUserJoinedBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ViewHolderType1(binding)
            }

            VIEW_TYPE_NEW_GIFT_SEND -> {
                val binding =
                    ItemSendStreamGiftBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ViewHolderType2(binding)
            }

            VIEW_TYPE_NEW_PRS_GIFT_SEND -> {
                val binding =
                    ItemSendStreamPrsGiftBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                ViewHolderType3(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Any item whose messageType is not 1, 2 or 3 throws here during layout. For example,
     * messageType 2 gives the gift row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (newUserJoined[position].messageType) {
            VIEW_TYPE_NEW_USER_JOINED -> VIEW_TYPE_NEW_USER_JOINED
            VIEW_TYPE_NEW_GIFT_SEND -> VIEW_TYPE_NEW_GIFT_SEND
            VIEW_TYPE_NEW_PRS_GIFT_SEND -> VIEW_TYPE_NEW_PRS_GIFT_SEND
            else -> throw IllegalArgumentException("Unknown message type")
        }
    }

    /**
     * Each holder class comes from the view type chosen for this position. The join-row click
     * lambda reads the list at the position captured during this bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderType1 -> {
                holder.bindsItem(newUserJoined[position])
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(newUserJoined[position])
                }
            }

            is ViewHolderType2 -> {
                holder.bindsItem(newUserJoined[position])
            }

            is ViewHolderType3 -> {
                holder.bindsItem(newUserJoined[position])
            }

            else -> throw IllegalArgumentException("Unknown view holder type")
        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row, and each rebind schedules one more delayed
     * removal for its item.
     */
    fun updateData(newUserJoined: UserJoinedResponse) {
        this.newUserJoined.add(newUserJoined)
        notifyDataSetChanged()
    }

    /**
     * ArrayList.remove drops the first element equal to the argument. If nothing matches, the list
     * is unchanged, but the refresh still runs.
     */
    fun removeItem(newUserJoined: UserJoinedResponse) {
        this.newUserJoined.remove(newUserJoined)
        notifyDataSetChanged()
    }

    // Bound items disappear from the list five seconds after being shown
    private fun removeItemAfterDelayed(newUserJoined: UserJoinedResponse) {

        // The no-argument Handler uses the looper of the calling thread. Binds run on the main
        // thread, so the removal runs there too, 5000 ms later.
        Handler().postDelayed(
            {
                // If this item has already been removed, nothing is dropped unless another equal
                // element is still in the list.
                this.newUserJoined.remove(newUserJoined)
                notifyDataSetChanged()
            },
            5000
        )
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException. The element is removed by
     * equality, so an earlier equal element would go first.
     */
    fun deleteItemAt(position: Int) {
        newUserJoined.remove(newUserJoined[position])
    }

    override fun getItemCount(): Int {
        return newUserJoined.size
    }

    inner class ViewHolderType1(private val binding: ItemNewUserJoinedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Scheduling the removal on every bind means a row that is rebound gets more than one
         * pending removal of the same item.
         */
        fun bindsItem(newUserJoined: UserJoinedResponse) {

            removeItemAfterDelayed(newUserJoined)

            binding.apply {

                txtUserStreamNames.text = newUserJoined.userName

                val white = ContextCompat.getColor(root.context, R.color.white)
                val streamYellow = ContextCompat.getColor(root.context, R.color.stream_yellow)

                // Unknown badge values fall through to the same plain white style as "no_badge".
                // The badge is made visible first, and the branches without an image hide it
                // again.
                ivUserBadgeStream.visibility = View.VISIBLE
                // For example, "silver_member" shows the silver title image and a yellow name,
                // while "no_badge" hides the image and leaves the name white.
                when(newUserJoined.userBadgeLevel){
                    "no_badge" -> {
                        txtUserStreamNames.text = newUserJoined.userName
                        txtUserStreamNames.setTextColor(white)
                        ivUserBadgeStream.notShow()
                    }
                    "bronze_member" -> {
                        txtUserStreamNames.text = newUserJoined.userName
                        ivUserBadgeStream.setImageResource(R.drawable.ic_active_bronze)
                        txtUserStreamNames.setTextColor(streamYellow)
                    }
                    "silver_member" -> {
                        txtUserStreamNames.text = newUserJoined.userName
                        ivUserBadgeStream.setImageResource(R.drawable.ic_active_silver_title_one)
                        txtUserStreamNames.setTextColor(streamYellow)
                    }
                    "gold_member" -> {
                        ivUserBadgeStream.setImageResource(R.drawable.ic_gold_badge)
                        txtUserStreamNames.text = newUserJoined.userName
                        txtUserStreamNames.setTextColor(streamYellow)
                    }
                    "boho_member" -> {
                        txtUserStreamNames.text = newUserJoined.userName
                        txtUserStreamNames.setTextColor(streamYellow)
                        ivUserBadgeStream.setImageResource(R.drawable.ic_boho_member)
                    }
                    else -> {
                        txtUserStreamNames.text = newUserJoined.userName
                        txtUserStreamNames.setTextColor(white)
                        ivUserBadgeStream.notShow()
                    }

                }

            }
        }
    }

    inner class ViewHolderType2(private val binding: ItemSendStreamGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindsItem(newUserJoined: UserJoinedResponse) {

            removeItemAfterDelayed(newUserJoined)
            binding.apply {

                // Kotlin's toString on a null value gives the text "null", which is then passed to
                // loadUrl.
                ivGiftUser.loadUrl(newUserJoined.userImage.toString())

                txtGiftUserName.text = newUserJoined.userName

                // The count shown is always the fixed text "1"; no field of the item is read for
                // it.
                txtGiftCount.text = "1"

                // Builds the label, a space, then the localized string resource, in that order.
                txtGiftDesc.text = newUserJoined.label+" "+root.context.getString(R.string.text_stream_gift_count_send)

                // The stored image value goes through generateGiftCompleteImageUrl before it is
                // loaded.
                ivGiftImage.loadUrl(generateGiftCompleteImageUrl(newUserJoined.image.toString()))

            }
        }

    }

    inner class ViewHolderType3(private val binding: ItemSendStreamPrsGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindsItem(newUserJoined: UserJoinedResponse) {
            removeItemAfterDelayed(newUserJoined)
            binding.apply {
                // Only the description is set, with the item's label put into a fixed English
                // sentence.
                txtGiftDesc.text = "Send ${newUserJoined.label} to join Private Room"
            }
        }
    }
}
