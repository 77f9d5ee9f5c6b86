/*
 * Shows a camera preview for face verification, lets the user capture only while the view model
 * reports a face, and sends the captured image as Base64 JPEG through the view model. onCreateView
 * builds the binding and CameraManager, asks for camera permission (a grant starts the camera),
 * and starts collecting viewModel.isFaceDetected and viewModel.faceDetect. A capture stops the
 * camera and opens a confirmation dialog whose send action calls viewModel.sendFace. The
 * faceDetect state then drives the loading overlay and a result dialog. The binding and camera
 * manager exist only between onCreateView and onDestroyView, and their getters throw outside that
 * window.
 */
package com.lanrotia.lanrotia.ui.facedetect

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.databinding.FragmentFaceDetectBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.dialogextensions.dialogSendVerification
import com.lanrotia.lanrotia.util.facedetect.CameraManager
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaceDetectFragment : Fragment() {

    // View binding:
    private var _binding: FragmentFaceDetectBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView or after onDestroyView clears
     * it.
     */
    private val binding get() = _binding!!

    // Camera manager:
    private var _cameraManager: CameraManager? = null
    /**
     * Same rule as binding: valid only while the view exists.
     */
    private val cameraManager get() = _cameraManager!!

    // Permissions:
    private val permissionsManager: PermissionManager = PermissionManager(
        fragment = this,
        permissions = arrayOf(Manifest.permission.CAMERA),
        permissionType = PermissionType.CAMERA,
        onPermissionGranted = ::onPermissionGranted,
        onPermissionDenied = ::onPermissionDenied,
        dialogParams = DialogParams(
            dialogTheme = R.style.NoTitleDialogTheme,
            dialogTitle = R.string.app_name,
            dialogMsg = R.string.text_call_permission_error,
            dialogPositiveButton = R.string.text_cancel,
            dialogNegativeButton = R.string.text_show_settings
        )
    )

    // View model:
    private val viewModel: FaceDetectViewModel by viewModel()

    // On permission granted:
    fun onPermissionGranted() {
        // Starts the camera on the main thread, so the callback may come from any thread, but it
        // must arrive after onCreateView has created the camera manager.
        requireActivity().runOnUiThread {
            cameraManager.cameraStart()
        }
    }

    // On permission denied:
    fun onPermissionDenied() {

    }

    // OnCreateView:
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaceDetectBinding.inflate(inflater, container, false)

        // Must be built before requestPermissions below, because an immediate grant calls
        // onPermissionGranted, which reads cameraManager.
        _cameraManager = CameraManager(
            requireContext(),
            binding.viewCameraPreview,
            binding.viewGraphicOverlay,
            viewLifecycleOwner,
            viewModel
        )

        permissionsManager.requestPermissions()

        observeFaceDetectionState()

        binding.imageView22.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // This button is enabled only while a face is detected (see observeFaceDetectionState), so
        // captures happen only in that state.
        binding.materialButton.setOnClickListener {
            cameraManager.captureImage { capturedBitmap ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // A null bitmap means the capture produced nothing; the camera keeps running
                    // and no dialog is shown.
                    if (capturedBitmap != null) {
                        cameraManager.cameraStop()

                        // The callback can arrive after the fragment is detached, and
                        // requireContext would then throw.
                        if (isAdded) {
                            dialogSendVerification(
                                title = this@FaceDetectFragment.requireContext().resources.getString(R.string.text_send_face_verification),
                                desc = this@FaceDetectFragment.requireContext().resources.getString(R.string.text_send_face_desc),
                                btnText = this@FaceDetectFragment.requireContext().resources.getString(R.string.text_send_face_btn_text),
                                onSendClick = {
                                    viewModel.sendFace(
                                        FaceDetectRequest(
                                            mimeType = "image/jpeg",
                                            image = bitmapToBase64(
                                                capturedBitmap
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        // The loading overlay starts hidden and is shown only while faceDetect is in the Loading
        // state.
        binding.rlLoading.notShow()

        initObserve()

        return binding.root
    }

    private fun initObserve()
    {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the view lifecycle, so binding is valid whenever a state arrives.
            viewModel.faceDetect.collect {
                when (it) {
                    is BaseListUiState.Empty -> binding.rlLoading.notShow()

                    is BaseListUiState.Error -> binding.rlLoading.notShow()

                    BaseListUiState.Loading -> binding.rlLoading.show()

                    is BaseListUiState.Success -> {
                        binding.rlLoading.notShow()

                        if (isAdded) {
                            dialogSendVerification(
                                title = this@FaceDetectFragment.requireContext().resources.getString(R.string.text_send_face_send),
                                desc = it.data?.body.toString(),
                                btnText = this@FaceDetectFragment.requireContext().resources.getString(R.string.text_send_face_send_close),
                                onSendClick = {
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            )
                        }                    }
                }
            }
        }
    }

    private fun bitmapToBase64(bitmap: Bitmap): String {
        val scaledBitmap = scaleBitmap(bitmap)

        val outputStream = ByteArrayOutputStream()
        // JPEG at quality 50 after scaling keeps the request body small; the stream is in memory,
        // so nothing needs closing.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)

        val byteArray = outputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output, so the string is sent with them.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    // Scale bitmap to reduce size
    private fun scaleBitmap(source: Bitmap): Bitmap {
        // The longer side is capped at 800 pixels and the aspect ratio is kept; images already
        // within 800 by 800 are returned unchanged.
        val maxSize = 800
        val width = source.width
        val height = source.height

        if (width <= maxSize && height <= maxSize) {
            return source
        }

        val ratio = width.toFloat() / height.toFloat()
        // Example: 1600x1200 gives ratio 1.333, so 800 x (800 / 1.333) = 800x600; 1200x1600 gives
        // ratio 0.75, so (800 * 0.75) x 800 = 600x800. Squares take the else branch, so 1000x1000
        // becomes 800x800.
        val (newWidth, newHeight) = if (width > height) {
            val newWidth = maxSize
            val newHeight = (maxSize / ratio).toInt()
            newWidth to newHeight
        } else {
            val newWidth = (maxSize * ratio).toInt()
            val newHeight = maxSize
            newWidth to newHeight
        }

        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
    }

    // Observe face detection:
    private fun observeFaceDetectionState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission enables or disables the capture button and switches the frame image
            // and text color to match.
            viewModel.isFaceDetected.collect { isDetected ->

                if (isDetected)
                {
                    onFaceDetected()
                    binding.materialButton.isEnabled = true
                }else{
                    binding.materialButton.isEnabled = false
                    onFaceNotDetected()
                }
            }
        }
    }


    // On face detected:
    private fun onFaceDetected() {
        // Detected state: the button, frame drawable and hint text take the first color.
        binding.materialButton.setBackgroundColor(Color.parseColor("#00FF4C"))
        binding.customBorder.setImageResource(R.drawable.ic_find_face)
        binding.txtFaceDesc.setTextColor(Color.parseColor("#00FF4C"))
    }

    // On face not detected:
    private fun onFaceNotDetected() {
        // Not-detected state: the same three views take the second color and the other frame
        // drawable.
        binding.materialButton.setBackgroundColor(Color.parseColor("#FFAE9F"))
        binding.customBorder.setImageResource(R.drawable.ic_none_face)
        binding.txtFaceDesc.setTextColor(Color.parseColor("#FFAE9F"))
    }

    // OnDestroyView:
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the camera before the references are dropped so the preview does not outlive the
        // view.
        _cameraManager?.cameraStop()
        _cameraManager = null
        _binding = null
    }

    // To check whether the user is on this screen or not.
    override fun onResume() {
        super.onResume()
        // Registers this screen as visible with MainActivity; onPause sets the matching "-Out"
        // value.
        MainActivity.setScreenStatus("FaceDetectFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("FaceDetectFragment-Out")
    }
}
