package com.lanrotia.lanrotia.ui.voiceroom.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Must be built before the fragment is created, because registerForActivityResult throws once the
 * fragment has started.
 */
class MicrophonePermissionManager(
    private val fragment: Fragment,
    private val dialogParams: MicDialogParams,
    private val onPermissionDenied: (() -> Unit)? = null
) {

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private val micPermission = Manifest.permission.RECORD_AUDIO
    /**
     * Set on every request, so the launcher result always runs the callback from the most recent
     * request.
     */
    private lateinit var onPermissionGrantedCallback: () -> Unit

    init {
        // Register permission launcher with a custom callback for granted permission
        requestPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Throws if the launcher returns before any request has set this callback.
                onPermissionGrantedCallback()
            } else {
                onPermissionDenied?.invoke()
            }
        }
    }

    // Function to request microphone permission and define behavior when granted
    fun requestMicrophonePermission(onMicPermissionGranted: () -> Unit) {
        // Store the callback so we can access it in the registered launcher
        onPermissionGrantedCallback = onMicPermissionGranted

        when {
            // Granted permission skips the launcher entirely and runs the callback at once.
            fragment.requireContext().hasPermission(micPermission) -> {
                // Permission is granted; execute the provided callback
                onMicPermissionGranted()
            }

            // True only after an earlier denial; a permanent denial returns false and falls
            // through to the launcher.
            fragment.shouldShowRequestPermissionRationale(micPermission) -> {
                showRationaleDialog()
            }

            else -> {
                requestPermissionLauncher.launch(micPermission)
            }
        }
    }

    private fun showRationaleDialog() {
        // Show rationale dialog and launch permission request if user agrees
        MaterialAlertDialogBuilder(fragment.requireContext(), dialogParams.dialogTheme)
            .setTitle(fragment.getString(dialogParams.dialogTitle))
            .setMessage(fragment.getString(dialogParams.dialogMsg))
            .setCancelable(false)
            .setPositiveButton(fragment.getString(dialogParams.dialogPositiveButton)) { dialog, _ ->
                dialog.dismiss()
                // Goes through the same launcher, so the result reaches the stored callback.
                requestPermissionLauncher.launch(micPermission)
            }
            .setNegativeButton(fragment.getString(dialogParams.dialogNegativeButton)) { dialog, _ ->
                dialog.dismiss()
                // Settings opens before the denial callback runs; the app does not learn if the
                // user grants it there.
                openSettings() // Direct user to settings if they deny
                onPermissionDenied?.invoke()
            }
            .show()
    }

    private fun openSettings() {
        // Open app settings if the user denies the permission
        val intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package: scheme targets this app's own details page.
                data = Uri.parse("package:${fragment.requireContext().packageName}")
            }
        fragment.startActivity(intent)
    }

    // Utility function to check if permission is granted
    private fun Context.hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}
