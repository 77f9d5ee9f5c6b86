package com.lanrotia.lanrotia.util.facedetect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.hardware.Camera
import android.media.FaceDetector
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.facedetect.FaceDetectViewModel
import java.io.ByteArrayOutputStream

/**
 * Runs the front camera for the face verification screen. The preview goes to previewView (a
 * TextureView or SurfaceView); while it runs, graphicOverlay is shown and every change between
 * "a face is in view" and "no face" is passed to viewModel.updateFaceDetection. The camera's own
 * face detection is used where the device has it, otherwise preview frames are checked about twice
 * a second. The camera is released when lifecycleOwner stops and reopened when it starts again,
 * if it was running.
 */
@Suppress("DEPRECATION")
class CameraManager(
    private val context: Context,
    private val previewView: View,
    private val graphicOverlay: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: FaceDetectViewModel
) : DefaultLifecycleObserver {

    private var camera: Camera? = null
    private var cameraId = -1
    private var running = false
    private var faceInView = false
    private var lastFrameCheck = 0L
    private var frameThread: HandlerThread? = null
    private var frameHandler: Handler? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** Opens the front camera (or the first one) and starts the preview; needs CAMERA permission. */
    fun cameraStart() {
        running = true
        openCamera()
    }

    /** Stops the preview and releases the camera. */
    fun cameraStop() {
        running = false
        releaseCamera()
    }

    /**
     * Takes a picture and hands it, upright and mirrored like the preview, to onCaptured; null
     * when no camera is open or the picture cannot be decoded, in which case the preview goes on.
     */
    fun captureImage(onCaptured: (Bitmap?) -> Unit) {
        val cam = camera ?: return onCaptured(null)
        try {
            cam.takePicture(null, null) { data, _ ->
                val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { upright(it) }
                if (bitmap == null) {
                    camera?.startPreview()
                }
                onCaptured(bitmap)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            onCaptured(null)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (running && camera == null) openCamera()
    }

    override fun onStop(owner: LifecycleOwner) {
        releaseCamera()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        cameraStop()
    }

    private fun openCamera() {
        if (camera != null) return
        cameraId = findCameraId()
        if (cameraId < 0) return
        val cam = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        camera = cam
        cam.setDisplayOrientation(displayOrientation())
        when (previewView) {
            is TextureView -> {
                val texture = previewView.surfaceTexture
                if (texture != null) {
                    startPreview(cam) { it.setPreviewTexture(texture) }
                } else {
                    previewView.surfaceTextureListener = textureListener
                }
            }
            is SurfaceView -> {
                previewView.holder.addCallback(surfaceCallback)
                if (previewView.holder.surface?.isValid == true) {
                    startPreview(cam) { it.setPreviewDisplay(previewView.holder) }
                }
            }
            else -> startPreview(cam) { it.setPreviewTexture(SurfaceTexture(0)) }
        }
    }

    private fun startPreview(cam: Camera, attach: (Camera) -> Unit) {
        try {
            attach(cam)
            cam.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        graphicOverlay.visibility = View.VISIBLE
        if (cam.parameters.maxNumDetectedFaces > 0) {
            cam.setFaceDetectionListener { faces, _ -> onFaces(faces.isNotEmpty()) }
            cam.startFaceDetection()
        } else {
            startFrameChecks(cam)
        }
    }

    private fun startFrameChecks(cam: Camera) {
        val thread = HandlerThread("FaceFrames").also { it.start() }
        frameThread = thread
        val handler = Handler(thread.looper)
        frameHandler = handler
        cam.setPreviewCallback { data, callbackCamera ->
            val now = System.currentTimeMillis()
            if (data == null || now - lastFrameCheck < FRAME_CHECK_INTERVAL_MS) return@setPreviewCallback
            lastFrameCheck = now
            val size = try {
                callbackCamera.parameters.previewSize
            } catch (e: RuntimeException) {
                return@setPreviewCallback
            }
            val frame = data.copyOf()
            handler.post { onFaces(hasFace(frame, size.width, size.height)) }
        }
    }

    private fun hasFace(nv21: ByteArray, width: Int, height: Int): Boolean {
        val jpeg = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, width, height, null)
            .compressToJpeg(Rect(0, 0, width, height), 70, jpeg)
        val bytes = jpeg.toByteArray()
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            inSampleSize = 2
        }
        val frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: return false
        val rotated = rotate(frame, pictureRotation(), mirror = false)
        // FaceDetector needs an even width and an RGB_565 bitmap.
        val evenWidth = rotated.width and 1.inv()
        val input = Bitmap.createBitmap(rotated, 0, 0, evenWidth, rotated.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        return FaceDetector(input.width, input.height, 1).findFaces(input, faces) > 0
    }

    private fun onFaces(found: Boolean) {
        if (found == faceInView) return
        faceInView = found
        mainHandler.post { viewModel.updateFaceDetection(found) }
    }

    private fun releaseCamera() {
        val cam = camera ?: return
        camera = null
        try {
            cam.setPreviewCallback(null)
            cam.setFaceDetectionListener(null)
            cam.stopPreview()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        cam.release()
        frameThread?.quitSafely()
        frameThread = null
        frameHandler = null
        (previewView as? SurfaceView)?.holder?.removeCallback(surfaceCallback)
        graphicOverlay.visibility = View.INVISIBLE
        onFaces(false)
    }

    private fun findCameraId(): Int {
        val count = Camera.getNumberOfCameras()
        val info = Camera.CameraInfo()
        for (id in 0 until count) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return id
        }
        return if (count > 0) 0 else -1
    }

    private fun displayRotationDegrees(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private fun cameraInfo(): Camera.CameraInfo = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }

    private fun isFront(): Boolean = cameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT

    private fun displayOrientation(): Int {
        val info = cameraInfo()
        val degrees = displayRotationDegrees()
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    /** Rotation that turns a sensor image upright on screen. */
    private fun pictureRotation(): Int {
        val info = cameraInfo()
        val degrees = displayRotationDegrees()
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + degrees) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private fun upright(bitmap: Bitmap): Bitmap = rotate(bitmap, pictureRotation(), mirror = isFront())

    private fun rotate(bitmap: Bitmap, degrees: Int, mirror: Boolean): Bitmap {
        if (degrees == 0 && !mirror) return bitmap
        val matrix = Matrix().apply {
            postRotate(degrees.toFloat())
            if (mirror) postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private val textureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            camera?.let { cam -> startPreview(cam) { it.setPreviewTexture(surface) } }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            releaseCamera()
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            camera?.let { cam -> startPreview(cam) { it.setPreviewDisplay(holder) } }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            releaseCamera()
        }
    }

    private companion object {
        const val FRAME_CHECK_INTERVAL_MS = 500L
    }
}
