/*
 * Returns the one argument-free action from FilterFragment to navigation_discover, wrapped in a
 * new ActionOnlyNavDirections on each call.
 */
package com.lanrotia.lanrotia.ui.filter;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class FilterFragmentDirections {
  private FilterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFilterFragmentToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_filterFragment_to_navigation_discover);
  }
}
