/*
 * Provides navigation actions from the random call waiting screen, one to the random call screen
 * and two to the discover destination. Each is an argument-free ActionOnlyNavDirections built from
 * its own R action id.
 */
package com.lanrotia.lanrotia.ui.randomcallwait;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class RandomCallWaitFragmentDirections {
  private RandomCallWaitFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationRandomCallWaitToNavigationRandomcall() {
    return new ActionOnlyNavDirections(R.id.action_navigation_randomCallWait_to_navigation_randomcall);
  }

  @NonNull
  public static NavDirections actionNavigationRandomCallWaitToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_navigation_randomCallWait_to_navigation_discover);
  }

  /**
   * Uses an action id separate from the first discover action, so the two results compare unequal
   * even though both lead to discover.
   */
  @NonNull
  public static NavDirections actionNavigationRandomCallWaitToNavigationDiscover2() {
    return new ActionOnlyNavDirections(R.id.action_navigation_randomCallWait_to_navigation_discover2);
  }
}
