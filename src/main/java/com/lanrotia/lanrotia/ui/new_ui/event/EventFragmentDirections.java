/*
 * Supplies argument-free navigation actions from the event screen to the market, profile, filter
 * and notifications destinations. Each factory returns a fresh ActionOnlyNavDirections holding
 * only one action id, so its arguments Bundle is empty. The private constructor keeps the class a
 * holder of static factories that is never instantiated.
 */
package com.lanrotia.lanrotia.ui.new_ui.event;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class EventFragmentDirections {
  private EventFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEventFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_eventFragment_to_marketFragment);
  }

  @NonNull
  public static NavDirections actionEventFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_eventFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionEventFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_eventFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionEventFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_eventFragment_to_notificationsFragment);
  }
}
