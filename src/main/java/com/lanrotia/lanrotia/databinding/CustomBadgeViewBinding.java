/*
 * Binds the custom_badge_view layout to two ImageViews for badges and a TextView named txtLive.
 * inflate builds the tree and passes its root to bind. bind finds the three children in order and
 * builds the binding only if all are present; otherwise it throws naming the missing ID.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class CustomBadgeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two separate ImageViews, badgeView and userBadgeView, bound under different IDs so each can be
   * set independently.
   */
  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final ImageView userBadgeView;

  private CustomBadgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeView, @NonNull TextView txtLive,
      @NonNull ImageView userBadgeView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.txtLive = txtLive;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached later, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBadgeViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks badgeView, then txtLive, then userBadgeView; if txtLive is absent, id is R.id.txtLive
    // at the break and userBadgeView is never looked up.
    missingId: {
      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.txtLive;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.userBadgeView;
      ImageView userBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CustomBadgeViewBinding((ConstraintLayout) rootView, badgeView, txtLive,
          userBadgeView);
    }
    // The exception message ends with the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
