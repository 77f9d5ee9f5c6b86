/*
 * Shows one row per gifter on the end-of-stream screen. The list given to the constructor or to
 * updateData backs getItemCount. Each bound row shows the user image and name, the gift image, the
 * count, and a sentence built from the count, the label and a string resource. Null entries still
 * count as rows but are never bound.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemEndOfStreamBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

/**
 * A var so updateData can swap in a new list; entries may be null.
 */
class EndOfStreamGifterAdapter(private var giftsUiData: List<GifterItem?>) :
    RecyclerView.Adapter<EndOfStreamGifterAdapter.MyViewHolder>() {
    inner class MyViewHolder(private val viewBinding: ItemEndOfStreamBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindsItem(giftsUiData: GifterItem) {
            with(viewBinding) {

                ivGiftUser.loadUrl(giftsUiData.userImage)
                txtGiftUserName.text = giftsUiData.userName
                // Only the gift image path goes through generateCompleteImageUrl; the user image
                // URL is loaded as given.
                ivGiftImage.loadUrl(generateCompleteImageUrl(giftsUiData.image))
                txtGiftCount.text = giftsUiData.count.toString()
                // With count 3 and label "Rose", this reads "3 Rose " followed by the localized
                // sent-gift text.
                txtGiftDesc.text = "${giftsUiData.count} ${giftsUiData.label} ${root.context.getString(R.string.text_stream_gift_count_send)}"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val itemBinding = ItemEndOfStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {

        // Null entries skip bindsItem, though getItemCount still includes them.
        giftsUiData[position]?.let { outerCircleData ->
            holder.bindsItem(outerCircleData)
        }
    }

    override fun getItemCount(): Int = giftsUiData.size

    /**
     * A null argument keeps the current list, yet notifyDataSetChanged still runs and rebinds
     * every visible row.
     */
    fun updateData(giftUiData: List<GifterItem?>?) {
        if (giftUiData != null) {
            this.giftsUiData = giftUiData
        }
        notifyDataSetChanged()
    }
}
