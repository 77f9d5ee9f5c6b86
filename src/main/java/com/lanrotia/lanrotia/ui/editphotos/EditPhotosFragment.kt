/*
 * Shows the signed-in user's photos and videos in a three-column grid. From there the user can
 * delete an item, make an approved item the profile picture, or upload a new photo or video.
 * onCreateView calls load() first, which builds the adapter and requests media, and then
 * listeners(), whose observers push data into that adapter. Each media response rebuilds
 * privateVideos with a trailing placeholder entry and hands it to the adapter. A successful upload
 * calls getVideos again, so the grid refreshes through that same observer while
 * vm.loadingStateUtil drives the loading indicator.
 */
package com.lanrotia.lanrotia.ui.editphotos

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Images
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.FragmentEditPhotosBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.util.ImageUploadUtil
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.VideoUploadUtil
import com.github.dhaval2404.imagepicker.ImagePicker
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPhotosFragment : BaseFragment() {
    private var binding: FragmentEditPhotosBinding? = null
    var galleryAdapter: EditPhotoAdapter? = null
    val vm: UserProfileViewModel by viewModel()
    private val userManager: UserManager by inject()
    /**
     * Replaced in load() with the current user's info; its id is reused after every upload, and
     * with a null id no media request is ever made.
     */
    var user = Info()
    /**
     * Holds the media items plus the trailing placeholder; deletes remove from here before the
     * adapter is notified.
     */
    var privateVideos = arrayListOf<Images>()
    /**
     * Set by the adapter's selection callback; its id is what the profile-photo button sends.
     */
    var selectedImage: Images? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_photos, container, false
        )
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        vm.videosResponse.observe(viewLifecycleOwner) {
            // The adapter's list and privateVideos are cleared before new items arrive, so
            // repeated responses (for example after each upload) replace the earlier items.
            this.galleryAdapter?.packageList?.clear()
            privateVideos.clear()
            it.body?.let { list ->
                list.forEach { media -> privateVideos.add(media) }
                // Placeholder entry appended after the media items
                val media = Images()
                media.id = "-99"
                media.approved = true
                privateVideos.add(media)
                this.galleryAdapter?.update(privateVideos)
            }
        }
        binding?.btnDoProfilePhoto?.setOnClickListener {
            // With no selection or a selection without an id, no request is made.
            this.selectedImage?.id?.let { id -> vm.setProfilePicture(id) }
        }
        binding?.btnSave?.setOnClickListener {
            activity?.onBackPressed()
        }
        vm.errorResponse.observe(viewLifecycleOwner) {
            this.showDialog(getString(R.string.app_name), it) {}
        }
        // After the success dialog is dismissed, the user's own info is refreshed and the screen
        // is left.
        vm.statusResponse.observe(viewLifecycleOwner) {
            this.showDialog(getString(R.string.app_name), getString(R.string.text_success)) {
                vm.getMyInfo {  }
                activity?.onBackPressed()
            }
        }
    }

    private fun load() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE
        // The adapter takes four callbacks by position: the first does nothing, the second
        // deletes, the third selects and the fourth opens the add-media chooser.
        galleryAdapter = EditPhotoAdapter(arrayListOf(), "photo", {

        }, {
            // Type 2 goes to deleteVideo; any other type, including null, goes to deleteImage. The
            // item is removed locally at once, without waiting for the server.
            if (it.type == 2) {
                it.id?.let {id -> vm.deleteVideo(id) }
            } else {
                it.id?.let {id -> vm.deleteImage(id) }
            }
            privateVideos.remove(it)
            binding?.rvGallery?.adapter?.notifyDataSetChanged()
        }, {
            this.selectedImage = it
            this.galleryAdapter?.notifyDataSetChanged()
            // An approved item shows only the profile-photo button and an unapproved one only
            // Save; a null approved flag counts as unapproved.
            if (it.approved == true) {
                binding?.btnSave?.visibility = View.GONE
                binding?.btnDoProfilePhoto?.visibility = View.VISIBLE
            } else {
                binding?.btnSave?.visibility = View.VISIBLE
                binding?.btnDoProfilePhoto?.visibility = View.GONE
            }
        }, {
            this.selectMultimediaType {
                // Any choice other than "photo" starts the video flow.
                if (it == "photo") {
                    addPhoto()
                } else {
                    addVideo()
                }
            }
        })
        user = userManager.currentUser?.info ?: Info()
        user.id?.let { id -> vm.getVideos(id) }

        // Three columns per row.
        val manager = GridLayoutManager(activity, 3)
        binding?.rvGallery?.layoutManager = manager
        binding?.rvGallery?.adapter = galleryAdapter
    }

    internal fun addVideo() {
        permissionCheck {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
            videoLauncherIntent.launch(intent)
        }
    }

    internal fun addPhoto() {
        permissionCheck {
            // The picked image is cropped and compressed, and its result is limited to 1080 by
            // 1080 before the launcher receives it.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API needs.
     */
    val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled; a cancelled pick does nothing.
                val fileUri = data?.data!!

                val json = JSONObject()
                json.put("Photo Type", "Profile")
                // The analytics event is sent before the upload; if mp is null it is skipped.
                MainActivity.mp?.track("Upload Photo", json)

                vm.loadingStateUtil.loadingState.postValue(true)

                // The callback can finish off the main thread, which is why state uses postValue
                // and dialogs go through runOnUiThread. A null body and a thrown exception both
                // clear loading and show the warning.
                ImageUploadUtil(fileUri.path, userManager.token) {
                    try {
                        if (it.body != null) {
                            user.id?.let { id ->
                                vm.getVideos(id)
                            }
                            vm.refreshPage.postValue(true)
                            vm.loadingStateUtil.loadingState.postValue(false)
                        } else {
                            vm.loadingStateUtil.loadingState.postValue(false)
                            activity?.runOnUiThread {
                                showCustomWarningDialog()
                            }
                        }
                    } catch (ex: Exception) {
                        vm.loadingStateUtil.loadingState.postValue(false)
                        activity?.runOnUiThread {
                            showCustomWarningDialog()
                        }
                    }

                }.execute()
            }
        }

    /**
     * Registered at construction for the same reason as the photo launcher.
     */
    var videoLauncherIntent: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // If the picked URI cannot be resolved to a path, nothing is uploaded and no loading
            // state is shown.
            val filePath = getPath(data!!.data)
            if (filePath != null) {
                vm.loadingStateUtil.loadingState.postValue(true)
                VideoUploadUtil(filePath, userManager.token) {
                    // A result of "413" clears loading and shows the video upload error; any other
                    // result is treated as success and reloads the media.
                    if (it == "413") {
                        requireActivity().runOnUiThread {
                            vm.loadingStateUtil.loadingState.postValue(false)
                            showDialog(
                                requireActivity().getString(R.string.app_name),
                                requireActivity().getString(R.string.text_video_upload_error)
                            ) {  }
                        }
                    } else {
                        user.id?.let { id ->
                            vm.getVideos(id)
                        }
                        vm.refreshPage.postValue(true)
                        vm.loadingStateUtil.loadingState.postValue(false)
                    }
                }.execute()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the "-Out" status in onPause, so the status reflects whether this screen is
        // in the foreground.
        MainActivity.setScreenStatus("EditPhotosFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("EditPhotosFragment-Out")
    }
}
