/*
 * Shows diamond-priced Product items on the chat product card and reports taps to the caller;
 * updateUsers replaces the whole list and redraws every row.
 */
package com.lanrotia.lanrotia.ui.market

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.Product
import com.lanrotia.lanrotia.databinding.ItemChatProductBinding

/**
 * The backend's products bought with diamonds (getProducts): each card shows the description and
 * the diamond price; a tap hands the product to onItemClick, which asks before buying.
 */
class ProductAdapter(
    private var productList: List<Product>,
    private val onItemClick: (Product) -> Unit
) : RecyclerView.Adapter<ProductAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemChatProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ItemChatProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val product = productList[position]
        holder.binding.tvName.text = product.description.orEmpty()
        /**
         * credits is turned into text as it is, with no formatting or currency sign.
         */
        holder.binding.tvPrice.text = product.credits.toString()
        holder.binding.root.setOnClickListener { onItemClick(product) }
    }

    override fun getItemCount(): Int = productList.size

    fun updateUsers(productList: List<Product>) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear only
        // after another notify.
        this.productList = productList
        notifyDataSetChanged()
    }
}
