/*
 * Shows a user's photos in a RecyclerView where each item can be selected, removed after a
 * confirmation dialog, or, for the placeholder entry with id "-99", used to add a new photo.
 * onBindViewHolder passes each Images entry and the adapter's callbacks to ViewHolder.bindItems,
 * which sets the approval label, selection background, image and click handlers. The selected id
 * lives in the companion object, so every adapter instance shares it and each bind reads it.
 * update swaps in a new list and rebinds every row.
 */
package com.lanrotia.lanrotia.ui.editphotos

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Images
import com.lanrotia.lanrotia.databinding.ItemEditPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.ArrayList

class EditPhotoAdapter(
    var packageList: ArrayList<Images>,
    type: String = "photo",
    private val onItemClick: (Images) -> Unit,
    private val delete: (Images) -> Unit,
    private val selected: (Images) -> Unit,
    private val addPhoto: () -> Unit
) : RecyclerView.Adapter<EditPhotoAdapter.ViewHolder>() {
     /**
      * Defaults to "photo", then init overwrites it with the constructor's type argument, so that
      * argument is what bindItems receives.
      */
     var type = "photo"
    init {
        this.type = type
    }
    companion object {
        /**
         * Id of the selected photo, shared by all adapter instances; "-1" matches no item until a
         * tap sets it, and each bind compares against it to choose a background.
         */
        var selectedId: String? = "-1"
    }

    class ViewHolder(
        private val binding: ItemEditPhotoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(
            images: Images,
            type: String,
            onItemClick: (Images) -> Unit,
            delete: (Images) -> Unit,
            selected: (Images) -> Unit,
            addPhoto: () -> Unit
        ) {
            // Only an explicit true hides the waiting-for-approval label; false or null shows it.
            if(images.approved==true){
                binding.tvWaitApproved.visibility=View.GONE

            }else{
                binding.tvWaitApproved.visibility=View.VISIBLE


            }

            // "-99" marks the placeholder slot for adding a new photo
            if (images.id != "-99") {
                if (selectedId == images.id) {
                    binding.rlMain.setBackgroundResource(R.drawable.bg_selected_photo)


                } else {
                    binding.rlMain.setBackgroundResource(R.drawable.bg_empty)

                }

                // Prefers secureUrl; otherwise uses thumbnailUrl with "http" replaced by "https",
                // and is null when both are missing.
                val baseImageUrl = images.secureUrl ?: images.thumbnailUrl?.replace(
                    "http",
                    "https"
                )

                Glide.with(binding.root.context)
                    .load(baseImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivImage)

                binding.root.setOnClickListener {
                    onItemClick(images)
                }

                binding.ivRemove.setImageResource(R.drawable.ic_remove_photo)
                binding.ivRemove.setOnClickListener {
                    // The confirmation dialog opens only when an image URL was found, and delete
                    // runs only from its positive button.
                    baseImageUrl?.let { it1 ->
                        AlertDialog.Builder(binding.root.context).apply {
                            setTitle(binding.root.context.getString(R.string.text_alert))
                            setMessage(binding.root.context.getString(R.string.text_remove_sure))
                            setPositiveButton(binding.root.context.getString(R.string.text_yes)) { dialog, which ->
                               delete(images)


                            }

                            setNegativeButton(binding.root.context.getString(R.string.text_no), null)
                        }.show()
                    }
                }


                binding.root.setOnClickListener {
                    // Items with type 2 ignore the tap; any other type stores its id in the shared
                    // selectedId and then reports the item through selected.
                    if (images.type != 2) {
                        selectedId = images.id

                        selected(images)

                    }

                }
            } else {
                // For the placeholder, the whole item and the remove icon, shown as an add icon,
                // both call addPhoto.
                binding.ivImage.setImageResource(R.drawable.ic_empty_profile_photo)
                binding.ivRemove.setImageResource(R.drawable.ic_add_photo)
                binding.root.setOnClickListener {
                    addPhoto()
                }
                binding.ivRemove.setOnClickListener {
                    addPhoto()
                }


            }

        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditPhotoAdapter.ViewHolder {
        // inflates the item_edit_photo layout
        // that is used to hold list item
        val binding =
            ItemEditPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes packageList directly, so getItemCount must keep returning this list's
        // size.
        val dataItem = packageList[position]

        holder.bindItems(dataItem,type, onItemClick,delete,selected,addPhoto)

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return packageList.size
    }

    // Replaces the list items and refreshes the view.
    fun update(newUserList: ArrayList<Images>) {
        // notifyDataSetChanged rebinds every row, which also reapplies each background from the
        // current selectedId.
        packageList = newUserList
        notifyDataSetChanged()
    }
}
