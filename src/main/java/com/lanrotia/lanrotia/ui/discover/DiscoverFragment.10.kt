package com.lanrotia.lanrotia.ui.discover

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.CountDownModel
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File
import java.io.FileNotFoundException

class DiscoverFragment : BaseFragment() {

    companion object {
        /**
         * Held in the companion, so this reference outlives any single fragment instance.
         */
        private var fragment: BaseFragment? = null
    }

    /**
     * Each step of the share flow keeps its own dialog so later steps can dismiss the earlier
     * ones.
     */
    private var dialogShare: Dialog? = null
    private var dialogShareOne: Dialog? = null
    private var dialogShareTwo: Dialog? = null
    /**
     * Reads the campaign's Android product and discards it; no button state is changed.
     */
    private fun setBuyButton(data: CountDownModel) {
        data.campaign?.androidProduct
    }

    private fun openShareDialog() {
        activity?.let {
            dialogShare = Dialog(it)
            dialogShare?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShare?.setCancelable(true)
            dialogShare?.setCanceledOnTouchOutside(true)
            dialogShare?.setContentView(R.layout.dialog_send_moment)
            val window = dialogShare?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShare?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShare?.dismiss() }
            this.dialogShare?.findViewById<LinearLayout>(R.id.llTake)?.setOnClickListener {
                dialogShare?.dismiss()
                // The 400 ms delay lets the dismiss animation of the first dialog finish before
                // the next one opens.
                Handler().postDelayed({
                    openShare1Dialog("take")
                }, 400)
            }
            this.dialogShare?.findViewById<LinearLayout>(R.id.llGallery)?.setOnClickListener {
                dialogShare?.dismiss()
                Handler().postDelayed({
                    openShare1Dialog("gallery")
                }, 400)
            }
            dialogShare?.show()
        }
    }

    private fun openShare1Dialog(from: String) {
        activity?.let {
            dialogShareOne = Dialog(it)
            dialogShareOne?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShareOne?.setCancelable(true)
            dialogShareOne?.setCanceledOnTouchOutside(true)
            dialogShareOne?.setContentView(R.layout.dialog_send_moment_one)
            val window = dialogShareOne?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShareOne?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShareOne?.dismiss() }
            dialogShareOne?.findViewById<LinearLayout>(R.id.llPhoto)?.setOnClickListener {
                // The "take" and "gallery" strings passed from openShareDialog pick the capture
                // source; any other value falls through to the gallery branch.
                if (from == "take") {
                    permissionCheck(OpenShare1PhotoTake(this))
                } else {
                    permissionCheck(OpenShare1PhotoGallery(this))
                }
            }
            dialogShareOne?.findViewById<LinearLayout>(R.id.llVideo)?.setOnClickListener {
                if (from == "take") {
                    // Recording video goes through the camera permission check, while picking from
                    // the gallery only needs the general check.
                    permissionCheckWithCamera(OpenShare1VideoTake(this))
                } else {
                    permissionCheck(OpenShare1VideoGallery(this))
                }
            }
            dialogShareOne?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Picked video: rejected when too large or too long, otherwise shown in the second step
            if (requestCode == 1) {
                Log.i("aefasfgasg", "asfasf")
                val gallaryPath: Uri? = data?.data
                if (gallaryPath != null) {
                    getPath(gallaryPath)?.let {
                        val file = File(it)
                        // Integer division truncates toward zero, so a 10.9 MB file yields 10 and
                        // only files of at least MAX_FILE_SIZE_MB + 1 whole megabytes are
                        // rejected.
                        val length: Long = file.length() / (1024 * 1024)
                        val sizeInMb = length

                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(context, gallaryPath)
                        val time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // A missing duration becomes 0, so such a video always passes the length
                        // check.
                        val timeInMilliSeconds = time?.toLong() ?: 0L

                        // Truncated to whole seconds: 20999 ms gives 20, so a limit of 20 accepts
                        // it.
                        val durationInSeconds = timeInMilliSeconds / 1000

                        retriever.release()

                        // Size is checked before duration, so a file over both limits only reports
                        // the size error.
                        when {
                            sizeInMb > App.MAX_FILE_SIZE_MB -> {
                                showDialog(
                                    requireActivity().getString(R.string.app_name),
                                    getString(R.string.error_10mb_size)
                                ) { }
                            }

                            durationInSeconds > App.MAX_VIDEO_DURATION_SECONDS -> {
                                showDialog(
                                    requireActivity().getString(R.string.app_name),
                                    getString(R.string.error_20seconds)
                                ) { }
                            }

                            else -> {
                                openShare2Dialog(null, gallaryPath)
                                // The earlier dialogs stay open behind the error dialogs, letting
                                // the user pick another video; they are closed only once a video
                                // is accepted.
                                dialogShare?.dismiss()
                                dialogShareOne?.dismiss()
                            }
                        }

                    }
                }
            }
        }
    }

    private fun openShare2Dialog(file: Uri?, video: Uri?) {
        activity?.let {
            dialogShareTwo = Dialog(it)
            dialogShareTwo?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogShareTwo?.setCancelable(true)
            dialogShareTwo?.setCanceledOnTouchOutside(true)
            dialogShareTwo?.setContentView(R.layout.dialog_send_moment_step_two)
            val window = dialogShareTwo?.window
            window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#80000000"))
            )
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogShareTwo?.findViewById<ImageView>(R.id.ivCancel)
                ?.setOnClickListener { dialogShareTwo?.dismiss() }

            // The shake is delayed so it plays after the dialog is shown and the checkbox is laid
            // out.
            Handler().postDelayed({
                YoYo.with(Techniques.Shake).duration(1000).repeat(0).playOn(
                    dialogShareTwo?.findViewById<CheckBox>(R.id.cbAccept)
                )
            }, 400)
            // Exactly one of file and video is expected; each missing one hides its own preview
            // view.
            if (file != null) {
                var myBitmap: Bitmap? = null
                try {
                    // If the stream cannot be opened, the exception is logged and the image view
                    // stays empty but visible.
                    myBitmap = BitmapFactory.decodeStream(
                        requireActivity().contentResolver.openInputStream(
                            file
                        )
                    )
                    dialogShareTwo?.findViewById<ImageView>(R.id.ivImage)?.setImageBitmap(myBitmap)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                dialogShareTwo?.findViewById<ImageView>(R.id.ivImage)?.visibility = View.GONE
            }

            if (video != null) {
                try {

                    dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.visibility =
                        View.VISIBLE

                    // The player is prepared but not started, so the video shows its first frame
                    // until the user presses play.
                    val player = SimpleExoPlayer.Builder(requireContext()).build()
                    dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.player = player

                    val mediaItem = MediaItem.fromUri(video)
                    player.setMediaItem(mediaItem)

                    player.prepare()

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                dialogShareTwo?.findViewById<StyledPlayerView>(R.id.videoView)?.visibility =
                    View.GONE
            }

            // Publishing stays disabled until the terms checkbox is ticked; the two layouts are
            // swapped rather than toggling enabled state.
            dialogShareTwo?.findViewById<CheckBox>(R.id.cbAccept)
                ?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishDisable)?.visibility =
                            View.GONE
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.visibility =
                            View.VISIBLE
                        YoYo.with(Techniques.Shake).duration(1000).repeat(0).playOn(
                            dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)
                        )
                    } else {
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishDisable)?.visibility =
                            View.VISIBLE
                        dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.visibility =
                            View.GONE
                    }
                }
            dialogShareTwo?.findViewById<LinearLayout>(R.id.llPublishEnable)?.setOnClickListener {
                // The dialog is dismissed before sending, but its views stay reachable, so the
                // description is still read from etDesc afterwards.
                dialogShareTwo?.dismiss()
                // An image sends a photo post and a video sends a video post; if both were given,
                // both would be sent with the same description.
                if (file != null) {
                    getVm().sendPost(
                        uriToFile(requireActivity(), file),
                        dialogShareTwo?.findViewById<EditText>(R.id.etDesc)?.text.toString()
                    )
                }
                if (video != null) {
                    getVm().sendPostVideo(
                        uriToFile(requireActivity(), video),
                        dialogShareTwo?.findViewById<EditText>(R.id.etDesc)?.text.toString()
                    )
                }
            }
            dialogShareTwo?.show()
        }
    }

}
