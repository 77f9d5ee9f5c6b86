/*
 * Lists gifters in a RecyclerView: each row shows the sender's avatar and name, the gift image,
 * its count and a sentence built from the count and label. Rows have no click handling, and
 * updateData replaces the data and rebinds every row.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemStreamGiftBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

class StreamGifterAdapter(
    private var giftsUiData: List<GifterItem>
) : RecyclerView.Adapter<StreamGifterAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val viewBinding: ItemStreamGiftBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindsItem(giftsUiData: GifterItem) {

            viewBinding.apply {
                // The user image is loaded as given, while the gift image first goes through
                // generateCompleteImageUrl.
                ivGiftUser.loadUrl(
                    giftsUiData.userImage
                )

                txtGiftUserName.text=giftsUiData.userName

                ivGiftImage.loadUrl(
                    generateCompleteImageUrl(
                        giftsUiData.image
                    )
                )

                txtGiftCount.text=giftsUiData.count.toString()
                // Joins count, label and the text_stream_gift_count_send string with single
                // spaces, e.g. count 3 and label Rose give "3 Rose " followed by that string.
                txtGiftDesc.text="${giftsUiData.count.toString()} ${giftsUiData.label} ${root.context.getString(R.string.text_stream_gift_count_send)}"

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamGifterAdapter.MyViewHolder {
        val itemBinding = ItemStreamGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: StreamGifterAdapter.MyViewHolder, position: Int) {
        giftsUiData[position]?.let { holder.bindsItem(it) }
    }

    override fun getItemCount(): Int {
        return giftsUiData.size
    }


    /**
     * A null list keeps the current data, but notifyDataSetChanged still runs, so visible rows are
     * rebound either way.
     */
    fun updateData(giftUiData: List<GifterItem>?) {

        if(giftUiData!=null){
        this.giftsUiData=giftUiData}
        notifyDataSetChanged()
    }
}
