/*
 * Wraps one inflated layout_badge_user layout, a ConstraintLayout root holding a single
 * CustomBadgeLineView, and keeps that view as a final field. The inflate overloads build the tree
 * and hand it to bind. bind finds the badge view by id and throws a NullPointerException with the
 * id's resource name if it is absent.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.widget.CustomBadgeLineView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class LayoutBadgeUserBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBadgeLineView customBadgeLineView;

  private LayoutBadgeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBadgeLineView customBadgeLineView) {
    this.rootView = rootView;
    this.customBadgeLineView = customBadgeLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.layout_badge_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeUserBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so the error can name the missing view.
    int id;
    // There is only one lookup, so reaching the code after this block always means
    // customBadgeLineView was not found.
    missingId: {
      id = R.id.customBadgeLineView;
      CustomBadgeLineView customBadgeLineView = ViewBindings.findChildViewById(rootView, id);
      if (customBadgeLineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBadgeUserBinding((ConstraintLayout) rootView, customBadgeLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
