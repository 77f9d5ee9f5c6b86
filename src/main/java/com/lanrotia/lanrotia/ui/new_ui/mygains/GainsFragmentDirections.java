/*
 * Supplies the navigation actions leaving the gains screen for the profile, filter, notifications
 * and market destinations. Each factory builds a new ActionOnlyNavDirections from a single R
 * action id, passing no arguments. The private constructor blocks instantiation, so callers only
 * use the static methods and pass their results to a NavController.
 */
package com.lanrotia.lanrotia.ui.new_ui.mygains;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class GainsFragmentDirections {
  private GainsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGainsFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_gainsFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionGainsFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_gainsFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionGainsFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_gainsFragment_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionGainsFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_gainsFragment_to_marketFragment);
  }
}
