/*
 * Shows gifts in a RecyclerView; each row loads an image from a URL built from the gift's image
 * field and shows its credit count. A tap on a row passes that gift to an optional callback, and
 * updateData swaps the whole list.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.databinding.ItemStreamMainGiftBinding
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl

/**
 * When onItemClick is null, taps on rows do nothing.
 */
class VideoCallGiftAdapter(
    private var giftsUiData: ArrayList<Gifts>,
    var onItemClick: ((Gifts) -> Unit)? = null
) : RecyclerView.Adapter<VideoCallGiftAdapter.MyViewHolder>() {
    inner class MyViewHolder(private val viewBinding: ItemStreamMainGiftBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindsItem(giftsUiData: Gifts) {
            Log.e(
                "TAG",
                "bindsItem generateGiftCompleteImageUrl:" + generateGiftCompleteImageUrl(giftsUiData.image.toString()) + " "
            )
            viewBinding.ivStreamMain.loadUrl(generateGiftCompleteImageUrl(giftsUiData.image.toString()))
            viewBinding.txtStreamMain.text = giftsUiData.credits.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding =
            ItemStreamMainGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val gifts = giftsUiData[position]
        holder.bindsItem(gifts)
        // A new listener is set on every bind, so a recycled row always reports the gift at its
        // latest bound position.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(giftsUiData[position])
        }
    }


    override fun getItemCount(): Int {
        return giftsUiData.size

    }

    fun updateData(giftUiData: ArrayList<Gifts>) {
        giftsUiData = giftUiData
        // Every row is redrawn because no diff is computed, and the adapter keeps the passed list
        // itself.
        notifyDataSetChanged()
    }
}
