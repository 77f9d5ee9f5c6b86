/*
 * Offers one argument-free navigation action, from the phone-entry screen to the phone-password
 * screen. It is returned as an ActionOnlyNavDirections that holds only its R action id.
 */
package com.lanrotia.lanrotia.ui.signphoneentery;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class SignPhoneEntryFragmentDirections {
  private SignPhoneEntryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignPhoneEntryFragmentToSignPhonePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_signPhoneEntryFragment_to_signPhonePasswordFragment);
  }
}
