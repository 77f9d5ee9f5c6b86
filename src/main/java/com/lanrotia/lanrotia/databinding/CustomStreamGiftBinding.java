/*
 * Binds the custom_stream_gift layout to an ImageView and a RiveAnimationView under a
 * ConstraintLayout root. Either inflate overload builds the tree, then bind checks both ids in
 * turn. bind returns an instance only when both views exist and throws with the missing view's
 * resource name otherwise.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.lanrotia.lanrotia.R;

public final class CustomStreamGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageGift;

  @NonNull
  public final RiveAnimationView riveAnimComponent;

  private CustomStreamGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageGift, @NonNull RiveAnimationView riveAnimComponent) {
    this.rootView = rootView;
    this.ivImageGift = ivImageGift;
    this.riveAnimComponent = riveAnimComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStreamGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStreamGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params only. The addView below then
    // attaches the root, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_stream_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStreamGiftBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, so the error names that view. When both
    // views are absent, ivImageGift is reported and the Rive view is never searched.
    missingId: {
      id = R.id.ivImageGift;
      ImageView ivImageGift = ViewBindings.findChildViewById(rootView, id);
      if (ivImageGift == null) {
        break missingId;
      }

      id = R.id.riveAnimComponent;
      RiveAnimationView riveAnimComponent = ViewBindings.findChildViewById(rootView, id);
      if (riveAnimComponent == null) {
        break missingId;
      }

      // If the root given to bind is not a ConstraintLayout, this cast throws ClassCastException.
      return new CustomStreamGiftBinding((ConstraintLayout) rootView, ivImageGift,
          riveAnimComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
