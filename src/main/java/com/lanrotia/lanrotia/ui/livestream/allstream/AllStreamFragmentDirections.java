/*
 * Offers one argument-free action from navigation_allStream to searchFilterFragment as an
 * ActionOnlyNavDirections for use with NavController.navigate.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class AllStreamFragmentDirections {
  private AllStreamFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationAllStreamToSearchFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_allStream_to_searchFilterFragment);
  }
}
