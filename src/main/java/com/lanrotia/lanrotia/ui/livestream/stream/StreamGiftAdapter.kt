/*
 * Shows gift items in a RecyclerView, each row with the gift image and its credit value, and
 * passes row taps to an optional callback. The list from the constructor or updateData is what
 * getItemCount and onBindViewHolder index into, and currentList exposes that same list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.ItemStreamGiftsBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

class StreamGiftAdapter(
    private var giftsUiData: List<StreamGiftItem>,
    var onItemClick: ((StreamGiftItem) -> Unit)? = null
) : RecyclerView.Adapter<StreamGiftAdapter.MyViewHolder>() {

    /**
     * Returns the held list reference itself, so it reflects the last updateData call.
     */
    val currentList: List<StreamGiftItem> get() = giftsUiData

    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (StreamGiftItem) -> Unit) { onItemClick = listener }

    inner class MyViewHolder(private val viewBinding: ItemStreamGiftsBinding) :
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamGiftAdapter.MyViewHolder {
        val itemBinding = ItemStreamGiftsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: StreamGiftAdapter.MyViewHolder, position: Int) {
        holder.bindsItem(giftsUiData[position])
        // The listener is replaced on every bind; onItemClick is read at tap time, so a callback
        // set later through setOnItemClick still gets taps, and a null callback ignores them.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(giftsUiData[position])
        }
    }

    override fun getItemCount(): Int {
        return giftsUiData.size
    }


    /**
     * Swaps the backing list without calling any notify method.
     */
    fun updateData(giftsUiData: List<StreamGiftItem>) {
        this.giftsUiData = giftsUiData
    }
}
