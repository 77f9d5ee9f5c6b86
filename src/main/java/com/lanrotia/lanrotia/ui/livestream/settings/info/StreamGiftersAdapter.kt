/*
 * Shows gifters in a RecyclerView, one row per GifterItem with avatar, name, gift image, count and
 * a description sentence. The list lives in giftsUiData, onBindViewHolder reads it by position and
 * hands each item to the holder's bindsItem, and updateData swaps the list and redraws every row.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemStreamInfoGifterBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

class StreamGiftersAdapter(
    private var giftsUiData: List<GifterItem>,
    private var onItem: ((GifterItem) -> Unit)? = null,
) :
    RecyclerView.Adapter<StreamGiftersAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val viewBinding: ItemStreamInfoGifterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindsItem(giftsUiData: GifterItem) {

            viewBinding.ivGiftUser.loadUrl(giftsUiData.userImage)
            viewBinding.txtGiftUserName.text = giftsUiData.userName
            // Only the gift image goes through generateCompleteImageUrl; the user image is loaded
            // as given.
            viewBinding.ivGiftImage.loadUrl(generateCompleteImageUrl(giftsUiData.image))
            viewBinding.txtGiftCount.text = giftsUiData.count.toString()

            // Count, label and a localized suffix are joined with single spaces, so count 3 and
            // label Rose give "3 Rose " followed by the resource text.
            viewBinding.txtGiftDesc.text =
                giftsUiData.count.toString() + " " + giftsUiData.label + " " + viewBinding.root.context.getString(
                    R.string.text_stream_gift_count_send
                )


            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows; with onItem null a click does nothing.
            viewBinding.root.setOnClickListener { onItem?.invoke(giftsUiData) }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyViewHolder {
        val viewBinding =
            ItemStreamInfoGifterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
    ) {

        val currentItem = giftsUiData[position]
        currentItem?.let {
            holder.bindsItem(it)

        }
    }

    override fun getItemCount(): Int {

        return giftsUiData.size
    }

    /**
     * A null list keeps the current data, but notifyDataSetChanged still runs, so all rows rebind
     * either way.
     */
    fun updateData(giftUiData: List<GifterItem>?) {
        if (giftUiData != null) {
            giftsUiData = giftUiData
        }
        notifyDataSetChanged()
    }

}
