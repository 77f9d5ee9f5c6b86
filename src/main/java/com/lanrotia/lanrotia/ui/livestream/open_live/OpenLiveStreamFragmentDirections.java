/*
 * Supplies the openLiveStreamFragment-to-startStreamFragment action as an ActionOnlyNavDirections,
 * so navigating with it passes no arguments.
 */
package com.lanrotia.lanrotia.ui.livestream.open_live;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class OpenLiveStreamFragmentDirections {
  private OpenLiveStreamFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOpenLiveStreamFragmentToStartStreamFragment() {
    return new ActionOnlyNavDirections(R.id.action_openLiveStreamFragment_to_startStreamFragment);
  }
}
