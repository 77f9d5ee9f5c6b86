/*
 * Lists cash-out records in a RecyclerView, one row per CashOutsResponse.Body, showing the
 * credits, the creation date and a localized status. The adapter keeps the records in packageList.
 * onBindViewHolder passes the item at each position to ViewHolder.bindItems, which formats that
 * row. update() swaps in a whole new list and redraws every row.
 */
package com.lanrotia.lanrotia.ui.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.CashOutsResponse
import com.lanrotia.lanrotia.databinding.ItemCashoutHistoryBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The list passed in is held by reference, so changing it elsewhere without calling update or a
 * notify method leaves the shown rows stale.
 */
class CashoutHistoryAdapter(var packageList: ArrayList<CashOutsResponse.Body>) : RecyclerView.Adapter<CashoutHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCashoutHistoryBinding =
            ItemCashoutHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(packageList[position])
    }


    override fun getItemCount(): Int {
        return packageList.size
    }
    class ViewHolder(private val binding: ItemCashoutHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(body:CashOutsResponse.Body) {
            binding.tvCredit.text = body.credits.toString()
            // createdAt is used as milliseconds since the epoch; when it is null, date is null and
            // the date text is left empty.
            val date = body.createdAt?.let { Date(it) }
            // Month and day are zero-padded, for example the ninth day of the third month prints
            // as "-03-09", and the time zone is the device default.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            binding.tvDate.text = date?.let { simpleDateFormat.format(it) } ?: ""

            // Matching is case-sensitive and exact, so null, an unknown value or a differently
            // cased value such as "Done" shows an empty status.
            val status = when(body.status){
                "pending" ->  binding.root.context.getString(R.string.text_status_waiting)
                "rejected" ->  binding.root.context.getString(R.string.text_status_rejected)
                "done" ->  binding.root.context.getString(R.string.text_status_completed)
                "requested" ->  binding.root.context.getString(R.string.text_status_requested)
                else ->  ""
            }

            binding.tvState.text = status

        }
    }

    /**
     * notifyDataSetChanged redraws every row because no difference between the old and new lists
     * is computed.
     */
    fun update(newList: ArrayList<CashOutsResponse.Body>) {
        this.packageList = newList
        notifyDataSetChanged()
    }

}
