/*
 * Drives the face-check journey under Robolectric with a shadowed front camera that reports a face
 * as soon as detection starts and returns a prepared JPEG when a picture is taken, so the face
 * screen can proceed without hardware. setUp must run before the activity is launched: it starts
 * the backend, registers the camera, grants camera permission and fills the picture. The test
 * signs in a female user, waits for the face screen, takes and sends the picture through two
 * dialogs, and checks that the backend holds a decodable image. It then relaunches and expects
 * discover instead of the face screen.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.view.View
import android.widget.Button
import com.lanrotia.backend.Backend
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** J25: a signed-in woman who has sent no selfie is taken to the face screen; the picture goes to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FaceDetectTest.FrontCamera::class])
class FaceDetectTest {
    /**
     * Fresh backend for each test, started in setUp and stopped in tearDown; the test reads the
     * received selfies from its SettingsRoutes area.
     */
    private lateinit var backend: Backend

    /** The phone's front camera: it sees a face as soon as face detection starts, and its picture is [picture]. */
    @Implements(Camera::class)
    class FrontCamera : ShadowCamera() {
        /**
         * The camera object this shadow stands behind, handed back to every listener and picture
         * callback so they receive a real Camera.
         */
        @field:RealObject private lateinit var camera: Camera
        /**
         * Remembers the listener the app registers so that startFaceDetection can call it later;
         * stays null until setFaceDetectionListener runs.
         */
        private var faces: Camera.FaceDetectionListener? = null

        /**
         * Adds the hardware face-count key to the parameters, so getMaxNumDetectedFaces on them
         * returns 1 rather than 0.
         */
        @Implementation
        public override fun getParameters(): Camera.Parameters =
            super.getParameters().also { it.set("max-num-detected-faces-hw", 1) }

        /**
         * Only stores the listener; nothing fires until startFaceDetection is called.
         */
        @Implementation
        protected fun setFaceDetectionListener(listener: Camera.FaceDetectionListener?) { faces = listener }

        /**
         * Reports one default Camera.Face synchronously the moment detection starts; if no
         * listener was set yet, nothing happens.
         */
        @Implementation
        protected fun startFaceDetection() { faces?.onFaceDetection(arrayOf(Camera.Face()), camera) }

        @Implementation
        protected fun stopFaceDetection() {}

        /**
         * Calls shutter first and then jpeg with the shared picture bytes; the raw callback is
         * never called.
         */
        @Implementation
        public override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            shutter?.onShutter()
            jpeg?.onPictureTaken(picture, camera)
        }

        /**
         * Kept in the companion because Robolectric builds the shadow itself, so setUp can only
         * reach it statically; it is empty until setUp fills it.
         */
        companion object { var picture = ByteArray(0) }
    }

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        // Registers camera 0 as front-facing with orientation 270; tearDown clears it so the next
        // test starts with no cameras.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Builds a 640x480 solid-colour bitmap and compresses it to JPEG at quality 90, so the
        // later decode check has a real image to read.
        FrontCamera.picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(224, 172, 105)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
    }

    @After
    fun tearDown() {
        ShadowCamera.clearCameraInfo()
        backend.stop()
        // Stops the Koin context the app started, so the next launch can start its own without a
        // conflict.
        stopKoin()
    }

    @Test
    fun womanWithoutSelfieSendsOneAndIsNotAskedAgain() {
        val me = signedInWoman("+905551239001", "selin")
        var main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        // Waits up to 10 for the face screen and then idles once more so that its views are laid
        // out before they are looked up.
        StartSupport.idleUntil(10) { at() == "faceDetectFragment" }; StartSupport.idleUntil(1)
        assertEquals("faceDetectFragment", at())
        val take = main.findViewById<Button>(R.id.materialButton)
        // The button is expected to be enabled once the shadow's instant face report reaches the
        // screen.
        StartSupport.idleUntil(3) { take.isEnabled }
        println("[J25] face screen: ${StartSupport.visibleTexts(main.window.decorView)}, button enabled ${take.isEnabled}")
        StartSupport.tap(take); StartSupport.idleUntil(1)
        pressDialogButton("picture taken")
        // Polls until the backend has a selfie stored under this user's id.
        StartSupport.idleUntil(10) { backend.area(SettingsRoutes::class.java).selfies.containsKey(me.id) }
        // Decodes the stored bytes back into a bitmap; a null result would mean that the upload
        // was not a readable image.
        val sent = BitmapFactory.decodeByteArray(backend.area(SettingsRoutes::class.java).selfies[me.id], 0,
            backend.area(SettingsRoutes::class.java).selfies[me.id]!!.size)
        assertNotNull(sent)
        println("[J25] the stand-in keeps a ${sent.width}x${sent.height} picture")
        pressDialogButton("sent")
        StartSupport.idleUntil(2)
        println("[J25] after sending: ${at()}")
        assertTrue(at() != "faceDetectFragment")

        // Started again: the selfie is on record, so the face screen does not come back.
        main.finish()
        // A second launch reads the stored login and the backend again, which is what checks that
        // the selfie is remembered.
        main = StartSupport.launch().get() as MainActivity
        StartSupport.idleUntil(8)
        assertEquals("navigation_discover", at())
    }

    /**
     * Marks the user female in both places the app can read: the backend record and the locally
     * stored profile, which refreshLoginState saves back.
     */
    private fun signedInWoman(phone: String, name: String): com.lanrotia.backend.UserRecord {
        StartSupport.storeUser(backend, phone, name)
        val me = backend.users().single { it.phoneNumber == phone }
        me.gender = "female"
        val users = UserManager(RuntimeEnvironment.getApplication())   // she completed her profile as a woman
        val stored = users.getUserFromPref()!!
        stored.info!!.profile!!.gender = "female"
        users.refreshLoginState(stored)
        return me
    }

    /**
     * Both dialogs, after the picture and after sending, are recognised by the same btnSendFace
     * button; the label only tags the printed texts.
     */
    private fun pressDialogButton(what: String) {
        StartSupport.idleUntil(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btnSendFace) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        println("[J25] $what: ${StartSupport.visibleTexts(dialog.window!!.decorView)}")
        StartSupport.tap(dialog.findViewById<Button>(R.id.btnSendFace))
        StartSupport.idleUntil(1)
    }
}
