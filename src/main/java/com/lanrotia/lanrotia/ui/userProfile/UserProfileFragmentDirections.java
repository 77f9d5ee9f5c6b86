/*
 * Provides the two argument-free navigation actions from another user's profile screen, one to
 * chat detail and one to photo editing. Each wraps a single R action id in a new
 * ActionOnlyNavDirections, so the target screens receive no arguments from these directions.
 */
package com.lanrotia.lanrotia.ui.userProfile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class UserProfileFragmentDirections {
  private UserProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUserProfileFragmentToChatDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_chatDetailFragment);
  }

  @NonNull
  public static NavDirections actionUserProfileFragmentToEditPhotosFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment_to_editPhotosFragment);
  }
}
