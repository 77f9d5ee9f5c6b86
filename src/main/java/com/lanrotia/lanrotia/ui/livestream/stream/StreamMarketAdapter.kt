/*
 * Shows Play Billing products in a RecyclerView, each row with the quantity parsed from the
 * product name and the one-time purchase price, and forwards the tapped ProductDetails to an
 * optional callback. Rows appear in ascending quantity whatever order the list arrives in, because
 * binding sorts it each time.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.databinding.ItemDiamonStreamBinding
import com.lanrotia.lanrotia.util.formatPrice
import java.util.Locale

class StreamMarketAdapter(
    private var packageList: List<ProductDetails>,
    var onItemClick: ((ProductDetails) -> Unit)? = null

) : RecyclerView.Adapter<StreamMarketAdapter.MyViewHolder>() {

    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (ProductDetails) -> Unit) { onItemClick = listener }

    inner class MyViewHolder(private val viewBinding: ItemDiamonStreamBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindsItem(pack: ProductDetails) {
            viewBinding.apply {
                // The digits found in the name are formatted for the default locale, e.g. a name
                // containing 500 gives formatPrice(500.0, ...).
                txtDiamondCredit.text= formatPrice(pack.name.extractQuantityNumber().toDouble(),
                    Locale.getDefault())
                txtDiamondCreditPrice.text=pack.oneTimePurchaseOfferDetails?.formattedPrice.toString()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = ItemDiamonStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Packages are shown ordered by the quantity number in their name
        val sortedList = packageList.sortedBy { it.name.extractQuantityNumber().toInt() }
        holder.bindsItem(sortedList[position])
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(sortedList[position])
        }
    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    fun updateData(packageList: List<ProductDetails>){
        this.packageList=packageList
        notifyDataSetChanged()
    }
    fun showInitialItems(initialItemCount: Int) {
        // Keeps the first initialItemCount packages in the held order, before any sorting, so the
        // kept rows need not be the lowest quantities; dropped packages come back only through
        // updateData.
        packageList = packageList.take(initialItemCount).toMutableList()
        notifyDataSetChanged()
    }

    private fun String.extractQuantityNumber(): String {
        val regex = "\\d+".toRegex()
        val matchResult = regex.find(this)
        return matchResult?.value ?: ""
    }

}
