/*
 * Gives the one-to-one screen its four outgoing navigation actions, to the market, profile, filter
 * and notifications destinations. Every factory returns a new ActionOnlyNavDirections that holds
 * just its R action id and an empty argument Bundle. The private constructor means the class is
 * only a namespace for these static methods.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class OneToOneFragmentDirections {
  private OneToOneFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOneToOneFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_oneToOneFragment_to_marketFragment);
  }

  @NonNull
  public static NavDirections actionOneToOneFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_oneToOneFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionOneToOneFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_oneToOneFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionOneToOneFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_oneToOneFragment_to_notificationsFragment);
  }
}
