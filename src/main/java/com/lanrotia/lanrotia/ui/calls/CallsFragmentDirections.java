/*
 * Builds argument-free navigation actions out of CallsFragment, each wrapping one R.id action in
 * an ActionOnlyNavDirections for NavController.navigate.
 */
package com.lanrotia.lanrotia.ui.calls;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class CallsFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private CallsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationCallsToMyProfileFragment() {
    // Each call returns a new object; ActionOnlyNavDirections carries only the action id and an
    // empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_navigation_calls_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionNavigationCallsToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_calls_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationCallsToSearchFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_calls_to_searchFilterFragment);
  }

  @NonNull
  public static NavDirections actionNavigationCallsToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_navigation_calls_to_navigation_discover);
  }
}
