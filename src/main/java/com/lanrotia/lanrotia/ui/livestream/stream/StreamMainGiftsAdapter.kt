/*
 * Displays gift items in a RecyclerView with each gift's image and credit value and forwards taps
 * to an optional callback. The publicly settable giftsUiData list drives getItemCount and binding;
 * updateData swaps it and redraws all rows, and getGifts hands back the same list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.ItemStreamMainGiftBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

/**
 * Assigning giftsUiData directly skips the notifyDataSetChanged call that updateData makes.
 */
class StreamMainGiftsAdapter(
    var giftsUiData: List<StreamGiftItem>,
    var onItemClick: ((StreamGiftItem) -> Unit)? = null
) : RecyclerView.Adapter<StreamMainGiftsAdapter.MyViewHolder>() {

    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (StreamGiftItem) -> Unit) { onItemClick = listener }

    inner class MyViewHolder(private val viewBinding: ItemStreamMainGiftBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

         fun bindsItem(giftsUiData: StreamGiftItem) {

            viewBinding.apply {
                ivStreamMain.loadUrl(
                    generateGiftCompleteImageUrl(
                        giftsUiData.image
                    )
                )
                txtStreamMain.text=giftsUiData.credits.toString()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamMainGiftsAdapter.MyViewHolder {
        val itemBinding = ItemStreamMainGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: StreamMainGiftsAdapter.MyViewHolder, position: Int) {
        holder.bindsItem(giftsUiData[position])
        // Each bind sets a fresh click listener; onItemClick is looked up only when the row is
        // tapped, so a listener attached afterwards through setOnItemClick still receives taps.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(giftsUiData[position])
        }
    }

    override fun getItemCount(): Int {
        return giftsUiData.size
    }


    /**
     * Replacing the list and then calling notifyDataSetChanged makes every visible row rebind
     * against the new data.
     */
    fun updateData(giftUiData: List<StreamGiftItem>) {
        this.giftsUiData = giftUiData
        notifyDataSetChanged()
    }

    fun getGifts():List<StreamGiftItem>{
        return giftsUiData
    }
}
