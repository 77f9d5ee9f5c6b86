/*
 * Offers a single navigation action, from the random call screen to the discover destination. It
 * is returned as an ActionOnlyNavDirections carrying only its action id.
 */
package com.lanrotia.lanrotia.ui.randomcall;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class RandomCallFragmentDirections {
  private RandomCallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationRandomcallToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_navigation_randomcall_to_navigation_discover);
  }
}
