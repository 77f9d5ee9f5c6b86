/*
 * Binds the component_profile_info layout, whose root is a CardView, to a ConstraintLayout, a
 * CircleImageView from the de.hdodenhof library, a ToggleImageButton from the app's util package
 * and two TextViews for room name and user ID. inflate builds the layout and passes the root to
 * bind. bind resolves the five children in order and throws with the resource name of the first
 * missing one.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.ToggleImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentProfileInfoBinding implements ViewBinding {
  /**
   * Typed CardView because this layout's root is a CardView; getRoot returns the same type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout llProfile;

  /**
   * Uses the library's CircleImageView type, so the view under R.id.profileImage must be of that
   * class.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Typed as the app's own ToggleImageButton, so bind expects that exact class under
   * R.id.settingsIcon.
   */
  @NonNull
  public final ToggleImageButton settingsIcon;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvUserId;

  private ComponentProfileInfoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout llProfile, @NonNull CircleImageView profileImage,
      @NonNull ToggleImageButton settingsIcon, @NonNull TextView tvRoomName,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.llProfile = llProfile;
    this.profileImage = profileImage;
    this.settingsIcon = settingsIcon;
    this.tvRoomName = tvRoomName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the addView
    // step, and only when requested.
    View root = inflater.inflate(R.layout.component_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llProfile, profileImage, settingsIcon, tvRoomName, tvUserId; for example, a
    // missing tvRoomName stops the search before tvUserId is checked.
    missingId: {
      id = R.id.llProfile;
      ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ToggleImageButton settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's root is of another type.
      return new ComponentProfileInfoBinding((CardView) rootView, llProfile, profileImage,
          settingsIcon, tvRoomName, tvUserId);
    }
    // Converts the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
