/*
 * Offers one argument-free navigation action, from the register-update-info screen to the discover
 * destination. It is wrapped in an ActionOnlyNavDirections around its R action id.
 */
package com.lanrotia.lanrotia.ui.registerupdateinfo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class RegisterUpdateInfoFragmentDirections {
  private RegisterUpdateInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterUpdateInfoFragmentToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_registerUpdateInfoFragment_to_navigation_discover);
  }
}
