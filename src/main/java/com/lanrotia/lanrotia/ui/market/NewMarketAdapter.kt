/*
 * Binds Play ProductDetails into one of two card layouts, chosen once per adapter by
 * isMiniNewMarket, and MyViewHolder hides the difference between them. updateUsers sorts the list
 * by the first number in each product name. showInitialItems may then cut that sorted list, so it
 * is called after updateUsers to keep the smallest packages.
 */
package com.lanrotia.lanrotia.ui.market

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.databinding.ItemMarketBinding
import com.lanrotia.lanrotia.databinding.ItemNewMarketBinding
import com.lanrotia.lanrotia.util.formatPrice
import java.util.Locale

/**
 * The diamond packages of the market screen and the mini-market sheet: one-time Play products,
 * ordered by the diamond count in their names. A tap hands the product to onItemClick.
 * isMiniNewMarket picks the new item card (item_new_market) over the older one (item_market);
 * products listed in App.popularProductIds carry the "most popular" label on the new card.
 */
class NewMarketAdapter(
    private var packageList: List<ProductDetails>,
    private val isMiniNewMarket: Boolean,
    private val onItemClick: (ProductDetails) -> Unit
) : RecyclerView.Adapter<NewMarketAdapter.MyViewHolder>() {

    /**
     * txtMostPopular is null for the older card, which has no label, and binding then skips it.
     */
    class MyViewHolder(
        val root: View,
        val tvName: TextView,
        val tvPrice: TextView,
        val txtMostPopular: TextView?
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isMiniNewMarket) {
            val b = ItemNewMarketBinding.inflate(inflater, parent, false)
            MyViewHolder(b.root, b.tvName, b.tvPrice, b.txtMostPopular)
        } else {
            val b = ItemMarketBinding.inflate(inflater, parent, false)
            MyViewHolder(b.root, b.tvName, b.tvPrice, null)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pack = packageList[position]
        // "500 Diamonds" shows as "500" with the locale's grouping; a name without digits is shown
        // as it is.
        holder.tvName.text = pack.name.extractQuantityNumber().toDoubleOrNull()
            ?.let { formatPrice(it, Locale.getDefault()) } ?: pack.name
        // Products without one-time offer details show an empty price.
        holder.tvPrice.text = pack.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        // popularIds re-reads App.popularProductIds on every bind, so a newly fetched value
        // applies to rows bound afterwards. Example: ["p1", "p2"] splits into "", "p1", "p2", ""
        // and the empty parts are dropped; p1,p2 gives the same two ids.
        holder.txtMostPopular?.visibility =
            if (pack.productId in popularIds()) View.VISIBLE else View.GONE
        holder.root.setOnClickListener { onItemClick(pack) }
    }

    override fun getItemCount(): Int = packageList.size

    fun updateUsers(packageList: List<ProductDetails>) {
        // Names without digits sort as 0, ahead of all others. Example: Starter, 1200 Diamonds and
        // 500 Diamonds sort to Starter, 500, 1200; the numeric comparison keeps 1200 after 500,
        // which a string sort would not.
        this.packageList = packageList.sortedBy { it.name.extractQuantityNumber().toLongOrNull() ?: 0L }
        notifyDataSetChanged()
    }

    /**
     * Keeps only the first initialItemCount packages of the current (sorted) list; a count above
     * the size keeps them all.
     */
    fun showInitialItems(initialItemCount: Int) {
        packageList = packageList.take(initialItemCount)
        notifyDataSetChanged()
    }

    // The remote-config value is a list of product ids, comma separated or as a JSON array.
    private fun popularIds(): List<String> =
        App.popularProductIds.split(Regex("[\\s,\\[\\]\"]+")).filter { it.isNotEmpty() }

    /**
     * Takes only the first run of digits, so "Pack of 250" yields "250". A name with no digits
     * yields an empty string, which both callers turn into null.
     */
    private fun String.extractQuantityNumber(): String = Regex("\\d+").find(this)?.value ?: ""
}
