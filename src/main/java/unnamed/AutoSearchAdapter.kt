/*
 * Shows search suggestions as rows, each with a user name and a profile picture, and passes the
 * tapped row's uuid to onItemClick. updateUsers replaces the whole list and redraws every row.
 * Each ViewHolder keeps its own binding, so rows that are recycled by the RecyclerView are rebound
 * from scratch.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrotia.lanrotia.data.response.SearchAutoBody
import com.lanrotia.lanrotia.databinding.ItemAutoSearchBinding
import com.lanrotia.lanrotia.util.loadUrl

class AutoSearchAdapter(
    private var userList: List<SearchAutoBody>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<AutoSearchAdapter.ViewHolder>() {

    /**
     * This field holds only the most recently inflated row, and each row is bound through its
     * ViewHolder's own binding instead.
     */
    private lateinit var binding: ItemAutoSearchBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemAutoSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the current list, so it must match the list that updateUsers last
        // set.
        holder.bindItems(userList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun updateUsers(newUserList: List<SearchAutoBody>) {
        this.userList = newUserList
        // With no diff computed, every visible row is rebound, even rows that are unchanged.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemAutoSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(info: SearchAutoBody, onItemClick: (String) -> Unit) {
            binding.txtAutoUserName.text = info.userName
            // With a null image the picture is cleared, so a recycled row does not keep the
            // previous user's picture.
            val image = info.image
            if (image != null) {
                binding.ivAutoUserProfile.loadUrl(image)
            } else {
                // Cancels a load still running for the previous user, so it cannot land here later.
                Glide.with(binding.ivAutoUserProfile).clear(binding.ivAutoUserProfile)
                binding.ivAutoUserProfile.setImageDrawable(null)
            }
            // A new listener replaces the previous one on each bind, so a recycled row reports the
            // user it now shows.
            itemView.setOnClickListener {
                // When uuid is null, tapping the row does nothing.
                info.uuid?.let { uuid -> onItemClick(uuid) }
            }
        }
    }
}
