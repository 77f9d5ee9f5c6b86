/*
 * Shows a list of gifts in a RecyclerView and reports taps through an optional callback. The list
 * can be replaced through updateData, and each row looks up its gift by adapter position.
 */
package com.lanrotia.lanrotia.ui.livestream.start_stream

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.databinding.ItemStreamGiftsBinding

class ChoseGiftAdapter(
    private var giftsUiData: List<Gifts>,
    var onItemClick: (Gifts.() -> Unit)? = null) :
    RecyclerView.Adapter<ChoseGiftAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding =
            ItemStreamGiftsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindsItem(giftsUiData[position])
        holder.itemView.setOnClickListener {
            // The gift is read at tap time using the position captured at bind time, so a list
            // swapped in by updateData gives the item now at that index.
            onItemClick?.invoke(giftsUiData[position])
        }
    }

    override fun getItemCount(): Int = giftsUiData.size

    fun updateData(giftsUiData: List<Gifts>){
        // Only replaces the backing list. Rows already on screen keep their old binding until the
        // RecyclerView rebinds them.
        this.giftsUiData = giftsUiData
    }

    inner class MyViewHolder(private val viewBinding: ItemStreamGiftsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindsItem(giftsUiData: Gifts) {
        }
    }
}
