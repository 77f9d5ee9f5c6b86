/*
 * Wraps the permissionFragment-to-startStreamFragment action id in an ActionOnlyNavDirections; the
 * destination receives no arguments from this action.
 */
package com.lanrotia.lanrotia.ui.livestream.adapter;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class PermissionFragmentDirections {
  private PermissionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPermissionFragmentToStartStreamFragment() {
    return new ActionOnlyNavDirections(R.id.action_permissionFragment_to_startStreamFragment);
  }
}
