/*
 * Provides the argument-free action from navigation_messages to chatDetailFragment, wrapped in an
 * ActionOnlyNavDirections.
 */
package com.lanrotia.lanrotia.ui.messages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class MessagesFragmentDirections {
  private MessagesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationMessagesToChatDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_messages_to_chatDetailFragment);
  }
}
