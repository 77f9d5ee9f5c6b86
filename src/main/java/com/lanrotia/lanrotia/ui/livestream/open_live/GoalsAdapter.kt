package com.lanrotia.lanrotia.ui.livestream.open_live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.ItemGoalsBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

/**
 * Adapter to render selectable gift goal items
 */
class GoalsAdapter(private var giftsUiData: List<StreamGiftItem>,
                   var onItemClick: ((String, String) -> Unit)? = null
): RecyclerView.Adapter<GoalsAdapter.ViewHolder>() {

    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (String, String) -> Unit) { onItemClick = listener }

    // saving a instance variable which will have the index of currently selected gift item
    private var selectedPosition = -1

    class ViewHolder(val binding : ItemGoalsBinding): RecyclerView.ViewHolder(binding.root){}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemGoalsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = giftsUiData[position]
        holder.binding.checkDiamond.text = item.label
        holder.binding.ivGoalsGift.loadUrl(generateGiftCompleteImageUrl(item.image))
        // Rebinding sets the check state from selectedPosition, which is why the previous row is
        // refreshed on a new pick.
        holder.binding.checkDiamond.setOnCheckedChangeListener(null)
        holder.binding.checkDiamond.isChecked = position == selectedPosition
        // The listener is set after isChecked is assigned, so restoring the state on rebind does
        // not fire the callback.
        holder.binding.checkDiamond.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                // Only one gift may be checked; refreshing the old row unchecks it, since its
                // position no longer matches.
                if(selectedPosition != -1){
                    notifyItemChanged(selectedPosition)
                }
                // update current selected gift item index
                selectedPosition = holder.adapterPosition
                // invoke callback to send currently selected gift Id along with its label
                onItemClick?.invoke(giftsUiData[selectedPosition].productId.toString(), giftsUiData[selectedPosition].label.toString())
            }
            else {
                // Unchecking a row that is no longer the selected one must not clear the current
                // selection.
                if(selectedPosition == holder.adapterPosition){
                    selectedPosition = -1
                    // invoke callback with empty values, if no gift is selected
                    onItemClick?.invoke("", "")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return giftsUiData.size
    }

    // Updating data in the adapter
    fun updateData(data: List<StreamGiftItem>) {
        this.giftsUiData = data
        // Positions from the old list mean nothing in the new one, so the selection is reset.
        selectedPosition = -1
        notifyDataSetChanged()
    }
}
