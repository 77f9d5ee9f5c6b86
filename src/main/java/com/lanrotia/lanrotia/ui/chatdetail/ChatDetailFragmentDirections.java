/*
 * Provides the one argument-free navigation action from ChatDetailFragment, as an
 * ActionOnlyNavDirections that holds just its action id.
 */
package com.lanrotia.lanrotia.ui.chatdetail;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

public class ChatDetailFragmentDirections {
  private ChatDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChatDetailFragmentToUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatDetailFragment_to_userProfileFragment);
  }
}
