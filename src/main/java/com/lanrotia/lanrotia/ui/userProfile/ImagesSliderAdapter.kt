/*
 * Binds each URL in its list to one inflated slider item and loads the picture with Glide, cropped
 * to fill the image view. updateUrl replaces the whole list and redraws every page.
 */
package com.lanrotia.lanrotia.ui.userProfile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.databinding.ItemImageSliderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The photo slider of a profile: one full-width page per image URL.
 */
class ImagesSliderAdapter(private var urls: ArrayList<String>) :
    RecyclerView.Adapter<ImagesSliderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemImageSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes urls directly; only updateUrl replaces the list.
        holder.bindItems(urls[position])
    }

    override fun getItemCount(): Int = urls.size

    /** Shows a copy of newUrls, so later changes to the caller's list need another update. */
    fun updateUrl(newUrls: List<String>) {
        urls = ArrayList(newUrls)
        // The old and new lists are not compared, so every page is rebound.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemImageSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(url: String) {
            Glide.with(binding.root.context).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivImage)
        }
    }
}
