/*
 * Lists streams as RecyclerView rows. Each row gets a premium, private or live label from the
 * stream's flags, plus its title, subscriber count, streamer name and profile image, shown once
 * with custom corners and once in a circle. Tapping a row passes that stream's info to the
 * onItemClick callback supplied by the caller. updateData replaces the whole list and redraws
 * every row.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.allstream.AllStreamInfo
import com.lanrotia.lanrotia.databinding.ItemAllStreamBinding
import com.lanrotia.lanrotia.util.loadImageWithCustomCorners
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class AllStreamAdapter(private var allStream : ArrayList<AllStreamInfo>, private val onItemClick: (AllStreamInfo) -> Unit) :
    RecyclerView.Adapter<AllStreamAdapter.ViewHolder>(){

    /**
     * Each onCreateViewHolder call overwrites this field, so only the latest inflated row is
     * referenced here. Binding goes through each ViewHolder's own binding.
     */
    private lateinit var binding : ItemAllStreamBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = ItemAllStreamBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val allStreamInfo = allStream[position]
        holder.bindItems(allStreamInfo)
    }

    override fun getItemCount(): Int {
        return allStream.size
    }

    inner class ViewHolder(private val binding : ItemAllStreamBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(allStream : AllStreamInfo) {

            binding.apply {
                // Rows are recycled, so visibility left over from a previous stream is cleared
                // before this stream's flags are applied.
                llPrivateRoom.notShow()
                llLive.notShow()
                clPrivateRoomLabel.notShow()
                // Premium is checked first, so a stream flagged both premium and private shows the
                // premium look.
                if (allStream.premiumRoom){
                    llLive.notShow()
                    llPrivateRoom.show()
                    clPrivateRoomLabel.show()
                    textView14.text = "Premium Stream"
                    llPrivateRoom.setBackgroundResource(R.drawable.bg_live_stream_premium)
                    imageView20.setImageResource(R.drawable.ic_premium_room)
                }else if (allStream.privateRoom){
                    llLive.notShow()
                    llPrivateRoom.show()
                    clPrivateRoomLabel.show()
                }else {
                    llLive.show()
                    llPrivateRoom.notShow()
                    clPrivateRoomLabel.notShow()
                }

                ivProfileImage.loadImageWithCustomCorners(allStream.profile.image,20)
                circleImageView.loadUrl(allStream.profile.image)
                txtAllStreamTitle.text = allStream.streamTitle
                txtAudence.text = allStream.subscriberCount.toString()
                txtStreamerName.text = allStream.userName.toString()
            }

            // The listener is set again on every bind, so a recycled row reports the stream it now
            // shows, not an earlier one.
            binding.root.setOnClickListener {
                onItemClick(allStream)
            }
        }
    }
    /**
     * The list reference is replaced, not copied. notifyDataSetChanged then rebinds every visible
     * row.
     */
    fun updateData(newAllStream: ArrayList<AllStreamInfo>) {
        allStream = newAllStream
        notifyDataSetChanged()
    }
}
