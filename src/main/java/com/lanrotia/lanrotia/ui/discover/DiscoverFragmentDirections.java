/*
 * Supplies a single ActionOnlyNavDirections for the wheelFragment-to-navigation_discover action,
 * which passes no arguments to its destination.
 */
package com.lanrotia.lanrotia.ui.discover;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class DiscoverFragmentDirections {
  private DiscoverFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWheelFragmentToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_wheelFragment_to_navigation_discover);
  }
}
