/*
 * Shows a list of gifters as RecyclerView rows, each with the gifter's image loaded from a URL and
 * their count. The list sits in a replaceable field: updateData swaps it in and redraws every row.
 */
package com.lanrotia.lanrotia.ui.livestream.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemStreamGiftersBinding
import com.lanrotia.lanrotia.util.loadUrl

class StreamGiftersCircleAdapter(private var gifters: List<GifterItem>) :
    RecyclerView.Adapter<StreamGiftersCircleAdapter.ViewHolder>(){
    /**
     * Each onCreateViewHolder call overwrites this field, so it holds only the latest inflated
     * row. Each ViewHolder keeps its own binding for binding data.
     */
    private lateinit var binding : ItemStreamGiftersBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = ItemStreamGiftersBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val streamGifters = gifters[position]
        holder.bindItems(streamGifters)
    }
    override fun getItemCount(): Int {
        return gifters.size
    }
    inner class ViewHolder(private val binding : ItemStreamGiftersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(gifters : GifterItem?) {
            // A null gifter or image becomes the text "null" through toString, and that text is
            // what loadUrl receives. The count falls back the same way.
            binding.ivStreamSenderProfile.loadUrl(gifters?.userImage.toString())
            binding.txtStreamerCount.text = gifters?.count.toString()
        }
    }

    fun updateData(gifters: List<GifterItem>?) {
      // A null list keeps the current data, but the redraw below still runs.
      if (gifters!=null){
        this.gifters = gifters
      }
        notifyDataSetChanged()
    }


}
