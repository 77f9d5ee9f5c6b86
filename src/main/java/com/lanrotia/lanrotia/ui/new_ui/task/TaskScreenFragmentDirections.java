/*
 * Gives the task screen its outgoing navigation actions, to the market, profile, filter and
 * notifications destinations. Every factory wraps one R action id in a new
 * ActionOnlyNavDirections, so no arguments travel with the navigation. The private constructor
 * leaves the static methods as the class's only use, and their results feed a NavController.
 */
package com.lanrotia.lanrotia.ui.new_ui.task;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class TaskScreenFragmentDirections {
  private TaskScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTaskScreenFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_taskScreenFragment_to_marketFragment);
  }

  @NonNull
  public static NavDirections actionTaskScreenFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_taskScreenFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionTaskScreenFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_taskScreenFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionTaskScreenFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_taskScreenFragment_to_notificationsFragment);
  }
}
