/*
 * Opens the face-detect screen in the shared MainActivity's nav host only when canEdit is true;
 * false, null or a missing activity do nothing.
 */
package com.lanrotia.lanrotia.ui.main

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R

object NavigateToFaceDetect : (Boolean?) -> Unit {
    override fun invoke(canEdit: Boolean?) {
        if (canEdit == true) {
            MainActivity.activity?.let { activity: MainActivity ->
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.faceDetectFragment)
            }
        }
    }
}
