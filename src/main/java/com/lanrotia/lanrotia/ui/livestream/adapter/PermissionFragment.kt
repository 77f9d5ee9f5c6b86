/*
 * Gates the start-stream screen behind the camera and microphone permissions. When the view is
 * built, permissions that are already granted set two boolean flags, and if both are set the
 * fragment navigates straight on. Otherwise, tapping the mic or camera row requests that one
 * permission and tints its icons when it is granted. The apply button navigates when both flags
 * are set, or else requests whatever is still missing in one dialog. The close icon sends the
 * activity's nav host to the discover destination. The flags are only ever set to true, never
 * cleared.
 */
package com.lanrotia.lanrotia.ui.livestream.adapter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentPermissionBinding

class PermissionFragment : Fragment() {
    private var isCameraPermissionGranted = false
    private var isMicPermissionGranted = false
    private lateinit var binding: FragmentPermissionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPermissionBinding.inflate(layoutInflater)
        // This runs before the view is returned, so a user who has already granted both
        // permissions leaves without tapping anything.
        navigatePermissions()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are attached here, after binding has been inflated in onCreateView.
        navigate()
    }

    private fun navigatePermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            isMicPermissionGranted = true
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            isCameraPermissionGranted = true
        }

        if (isMicPermissionGranted && isCameraPermissionGranted) {
            navigateToNextPage()
        }
    }

    /**
     * The launchers are created as property initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created; calling it later, for
     * example from a click handler, throws.
     */
    private val permissionMicResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            isMicPermissionGranted = true
            binding.igMic.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink_primary
                )
            )

            binding.igCheckMick.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink_primary
                )
            )

            // Only the mic callback recolors the apply button, and only when the camera flag is
            // already set. A camera grant that completes the pair leaves the button's colors
            // unchanged.
            if (isCameraPermissionGranted && isMicPermissionGranted) {
                binding.btnAplyPermissions.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pink_primary
                    )
                )
                binding.btnAplyPermissions.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

        }
    }

    private fun checkMicPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED -> {
                permissionMicResultCallback.launch(Manifest.permission.RECORD_AUDIO)
            }

            else -> {
                // When the permission is already held, only the flag is set and the icons keep
                // their current tint.
                isMicPermissionGranted = true
            }
        }

    }

    private val permissionCameraResultCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            isCameraPermissionGranted = true
            binding.igCamera.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink_primary
                )
            )
            binding.igCheckCamera.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink_primary
                )
            )
        }
    }

    private fun checkPermissionCamera() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                permissionCameraResultCallback.launch(Manifest.permission.CAMERA)
            }

            else -> {
                isCameraPermissionGranted = true
            }

        }
    }

    private val permissionResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A partial denial does nothing here and leaves both flags as they were, so the user
            // stays on this screen.
            if (it.all { permission -> permission.value }) {
                // every requested permission was granted
                navigateToNextPage()
            }
        }

    private fun checkAllPermissions() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        // Only permissions not yet held are requested. For example, with the camera granted and
        // the mic not, the dialog asks for RECORD_AUDIO alone.
        val requiredPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

        if (requiredPermissions.isNotEmpty()) {
            permissionResultCallback.launch(requiredPermissions.toTypedArray())
        } else {
            // Todos os permissões já foram concedidas, navegue para a próxima página
            navigateToNextPage()
        }
    }

    private fun navigateToNextPage() {

        findNavController().navigate(R.id.action_permissionFragment_to_startStreamFragment)

    }

    private fun navigate() {
        binding.apply {
            llMic.setOnClickListener {
                checkMicPermission()
            }
            llCamera.setOnClickListener {
                checkPermissionCamera()
            }
            btnAplyPermissions.setOnClickListener {
                // The combined request does not update the flags. When the flags are incomplete,
                // checkAllPermissions rechecks the system state and navigates directly if nothing
                // is missing.
                if (isCameraPermissionGranted && isMicPermissionGranted) {
                    navigateToNextPage()
                } else {
                    checkAllPermissions()
                }
            }

            igClosePermission.setOnClickListener {
                // This uses the activity's nav host, R.id.nav_host_fragment, rather than this
                // fragment's own controller. It does nothing if the fragment has no activity.
                activity?.let {it1 ->
                    Navigation.findNavController(it1, R.id.nav_host_fragment)
                        .navigate(R.id.navigation_discover)
                }
            }

        }

    }
}
