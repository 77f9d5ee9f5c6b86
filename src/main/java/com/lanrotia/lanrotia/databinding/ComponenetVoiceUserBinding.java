/*
 * Binds the componenet_voice_user layout, whose root is a RelativeLayout, to a nested profile
 * container, a profile ImageView and a username TextView. inflate builds the tree and passes the
 * root to bind. bind maps the snake_case resource IDs to camelCase fields and fails on the first
 * ID it cannot find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ComponenetVoiceUserBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike most sibling bindings, because this layout's root is a
   * RelativeLayout and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A second RelativeLayout below the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView usernameText;

  private ComponenetVoiceUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileContainer, @NonNull ImageView profileImage,
      @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenetVoiceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenetVoiceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root, which bind needs in order
    // to cast it and search beneath it.
    View root = inflater.inflate(R.layout.componenet_voice_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenetVoiceUserBinding bind(@NonNull View rootView) {
    int id;
    // IDs profile_container, profile_image and username_text fill profileContainer, profileImage
    // and usernameText; the snake_case to camelCase mapping is fixed here.
    missingId: {
      id = R.id.profile_container;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ComponenetVoiceUserBinding((RelativeLayout) rootView, profileContainer,
          profileImage, usernameText);
    }
    // The name of the last ID tried is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
