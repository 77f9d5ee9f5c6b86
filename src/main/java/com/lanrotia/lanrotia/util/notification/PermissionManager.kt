/*
 * Requests a set of runtime permissions for a Fragment and reports the result through a granted or
 * a denied callback. requestPermissions calls the granted callback at once when every permission
 * is already held. Otherwise it either shows a rationale dialog or launches the system request
 * through a launcher that is registered when this object is built. The launcher's result then
 * picks between the two callbacks. The dialog's negative button opens a settings screen chosen by
 * the permission type. Because construction registers for an activity result, the object has to be
 * created before the Fragment reaches the started state.
 */
package com.lanrotia.lanrotia.util.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionManager(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val permissionType: PermissionType,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val dialogParams: DialogParams
) {

    /**
     * The result maps each requested permission to whether it was granted. For example, {CAMERA:
     * true, RECORD_AUDIO: false} leads to the denied callback.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isEmpty()) {
                // An empty result map is treated as granted.
                onPermissionGranted()
            } else if (permissions.values.all { it }) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }

    fun requestPermissions() {

        // The loop stops at the first permission that is missing, and the whole array is then
        // requested, not only that one. With [A held, B missing], the launch asks for both A and
        // B.
        permissions.forEach { permission ->
            if (!hasPermission(fragment.requireContext(), permission)) {
                // This checks every permission in the array, not only the current one, so a
                // rationale due for any of them shows the dialog.
                if (shouldShowPermissionRationale()) {
                    // When the dialog is shown, no request is launched and neither callback runs
                    // during this call.
                    showRationaleDialog()
                } else {
                    // From API 33 the request launches directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissionLauncher.launch(permissions)
                    } else {
                        // Below API 33, whether to launch depends on the POST_NOTIFICATIONS check,
                        // not on the permission being looped over. If that check reports granted,
                        // nothing is launched and no callback runs.
                        if (ActivityCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestPermissionLauncher.launch(permissions)
                        }
                    }
                }
                // Returning here means the launcher is started at most once per call.
                return
            }
        }

        // This is reached only when every permission is held, which includes an empty array.
        onPermissionGranted()
    }

    private fun shouldShowPermissionRationale(): Boolean {
        return permissions.any {
            fragment.shouldShowRequestPermissionRationale(it)
        }
    }

    private fun showRationaleDialog() {
        // The condition is checked again here, so the dialog appears only while some permission
        // still needs a rationale.
        if(shouldShowPermissionRationale()) {
            // The dialog cannot be cancelled, so one of its two buttons must close it. The
            // positive button only dismisses it and launches no request.
            MaterialAlertDialogBuilder(fragment.requireContext(), dialogParams.dialogTheme)
                .setTitle(fragment.requireContext().getString(dialogParams.dialogTitle))
                .setMessage(fragment.requireContext().getString(dialogParams.dialogMsg))
                .setCancelable(false)
                .setPositiveButton(fragment.requireContext().getString(dialogParams.dialogPositiveButton)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(fragment.getString(dialogParams.dialogNegativeButton)) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the settings screen opens. Neither callback
                    // runs on this path.
                    openSettings()

                }
                .show()
        }
    }

    private fun openSettings() {
        // Open the app settings for the specific permission type
        val intent = when (permissionType) {
            // From API 26 this opens the app's own notification page. Older versions fall back to
            // the app details page, identified by a package URI.
            PermissionType.NOTIFICATION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${fragment.requireContext().packageName}")
                    }
                }
            }
            PermissionType.CAMERA -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${fragment.requireContext().packageName}")
                }
            }
            // Location opens the device-wide location settings rather than the app's details page.
            PermissionType.LOCATION -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            PermissionType.STORAGE -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${fragment.requireContext().packageName}")
                }
            }
            PermissionType.MICROPHONE -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${fragment.requireContext().packageName}")
                }
            }
        }

        // The activity is started from the Fragment, so the Fragment must still be attached to its
        // activity.
        fragment.startActivity(intent)
    }

    /**
     * This checks against the given context, which is the Fragment's context that requireContext
     * requires to be attached.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
