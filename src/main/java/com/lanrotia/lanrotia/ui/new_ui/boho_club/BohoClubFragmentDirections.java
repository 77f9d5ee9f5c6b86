/*
 * Collects the five argument-free navigation actions out of BohoClubFragment; each factory wraps
 * one R.id action in a new ActionOnlyNavDirections for NavController.navigate.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class BohoClubFragmentDirections {
  /**
   * The private constructor keeps this static factory holder from being instantiated.
   */
  private BohoClubFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBohoClubFragmentToEventFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
    // destination gets no arguments from these calls.
    return new ActionOnlyNavDirections(R.id.action_bohoClubFragment_to_eventFragment);
  }

  @NonNull
  public static NavDirections actionBohoClubFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_bohoClubFragment_to_marketFragment);
  }

  @NonNull
  public static NavDirections actionBohoClubFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_bohoClubFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionBohoClubFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_bohoClubFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionBohoClubFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_bohoClubFragment_to_notificationsFragment);
  }
}
