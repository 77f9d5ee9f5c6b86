package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.SearchAutoBody
import com.lanrotia.lanrotia.databinding.ItemAutoSearchBinding
import com.lanrotia.lanrotia.util.loadUrl

class AutoSearchAdapter(
    private var userList: List<SearchAutoBody>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<AutoSearchAdapter.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding; each ViewHolder keeps its own, so nothing
     * reads this one.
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
        holder.bindItems(userList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun updateUsers(newUserList: List<SearchAutoBody>) {
        this.userList = newUserList
        // Redraws every row, since the lists are not compared.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemAutoSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(info: SearchAutoBody, onItemClick: (String) -> Unit) {
            binding.txtAutoUserName.text = info.userName
            // With a null image the load is skipped, so a recycled row can keep the previous
            // user's picture.
            info.image?.let {
                binding.ivAutoUserProfile.loadUrl(it)
            }
            itemView.setOnClickListener {
                // A tap on an item without a uuid does nothing.
                info.uuid?.let { uuid -> onItemClick(uuid) }
            }
        }
    }
}
