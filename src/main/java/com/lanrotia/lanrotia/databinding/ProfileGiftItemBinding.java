/*
 * Wraps the views of the profile_gift_item layout in typed fields: a RelativeLayout root holding a
 * badge container, a badge number text and a profile image. Both inflate methods end in bind, and
 * bind can also be given a view inflated elsewhere. bind looks up the three children by id in a
 * fixed order and builds the binding only when all are found, so a returned instance has no null
 * field. If one is missing, it throws and names the first id that failed.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ProfileGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final ImageView profileImage;

  private ProfileGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull TextView badgeNumber,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeNumber = badgeNumber;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGiftItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return; if badge_number is absent, id
    // still holds R.id.badge_number, which the exception below reports.
    missingId: {
      id = R.id.badge_container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_number;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new ProfileGiftItemBinding((RelativeLayout) rootView, badgeContainer, badgeNumber,
          profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
