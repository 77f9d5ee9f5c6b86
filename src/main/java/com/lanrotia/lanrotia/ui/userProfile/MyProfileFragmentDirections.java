/*
 * Lists every navigation action that leaves the user's own profile screen. The targets are the
 * balance screen, the screens that change the password, email and phone number, the remove-user,
 * notification-settings, webview and edit-info screens, and the gains and task screens. Each
 * factory returns a new ActionOnlyNavDirections built from one R action id, so none of these
 * destinations receives arguments. The private constructor keeps the class uninstantiable.
 */
package com.lanrotia.lanrotia.ui.userProfile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class MyProfileFragmentDirections {
  private MyProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToBalanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_balanceFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_changePasswordFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToChangeEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_changeEmailFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToChangePhoneNumberFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_changePhoneNumberFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToRemoveUserFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_removeUserFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToNotificationSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_notificationSettingsFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToWebviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_webviewFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToEditInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_editInfoFragment);
  }

  /**
   * The gains and task screens reached here each have their own myProfileFragment action, so
   * navigation can return to this profile from them.
   */
  @NonNull
  public static NavDirections actionMyProfileFragmentToGainsFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_gainsFragment);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToTaskScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_taskScreenFragment);
  }
}
