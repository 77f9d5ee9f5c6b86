/*
 * Lists users who sent gifts, each row showing avatar, name, the gift image and a count like "x3";
 * a row tap goes to an optional callback. Rows read from one mutable list, which updateList
 * empties and refills in place before redrawing everything.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.data.response.livestream.GifterItem
import com.lanrotia.lanrotia.databinding.ItemIncomingGiftsUserBinding
import com.lanrotia.lanrotia.util.dialogextensions.generateGiftCompleteImageUrl
import com.lanrotia.lanrotia.util.loadUrl

class UserVoiceGiftAdapter(
    private val users: MutableList<GifterItem>,
    private val onItemClicked: ((GifterItem) -> Unit)? = null

) : RecyclerView.Adapter<UserVoiceGiftAdapter.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemIncomingGiftsUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(giftsUiData: GifterItem) {

            binding.usernameText.text = giftsUiData.userName
            binding.profileImage.loadUrl(giftsUiData.userImage)
            // The gift's stored image value goes through generateGiftCompleteImageUrl before
            // loading, while the user image is loaded as given.
            binding.ivGiftName.loadUrl(generateGiftCompleteImageUrl(giftsUiData.image))
            // A count of 3 shows as "x3".
            binding.txtGiftName.text = "x${giftsUiData.count}"


            // The whole row is the tap target, and it reports the item bound at this moment.
            binding.root.setOnClickListener {
                onItemClicked?.invoke(giftsUiData)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemIncomingGiftsUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(users[position])
    }

    fun updateList(newList: List<GifterItem>) {
        users.clear()
        users.addAll(newList)
        notifyDataSetChanged()
    }


}
