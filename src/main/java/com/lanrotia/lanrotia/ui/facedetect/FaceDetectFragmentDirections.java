/*
 * Exposes the argument-free action from FaceDetectFragment to MyProfileFragment, wrapped in an
 * ActionOnlyNavDirections for NavController.navigate.
 */
package com.lanrotia.lanrotia.ui.facedetect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class FaceDetectFragmentDirections {
  private FaceDetectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFaceDetectFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_faceDetectFragment_to_myProfileFragment);
  }
}
