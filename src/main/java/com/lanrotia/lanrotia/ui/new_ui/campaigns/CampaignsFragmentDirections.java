/*
 * Provides the navigation actions that leave the campaigns screen, toward the market, profile,
 * filter and notifications destinations. Each static factory wraps one action id from R in a new
 * ActionOnlyNavDirections, which carries no arguments. A caller hands the result to
 * NavController.navigate, and the private constructor stops the holder class from being
 * instantiated.
 */
package com.lanrotia.lanrotia.ui.new_ui.campaigns;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class CampaignsFragmentDirections {
  private CampaignsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCampaignsFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_campaignsFragment_to_myProfileFragment);
  }

  @NonNull
  public static NavDirections actionCampaignsFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_campaignsFragment_to_filterFragment);
  }

  @NonNull
  public static NavDirections actionCampaignsFragmentToNotificationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_campaignsFragment_to_notificationsFragment);
  }

  @NonNull
  public static NavDirections actionCampaignsFragmentToMarketFragment() {
    return new ActionOnlyNavDirections(R.id.action_campaignsFragment_to_marketFragment);
  }
}
