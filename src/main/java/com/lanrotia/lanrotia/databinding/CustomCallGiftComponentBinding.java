/*
 * Binds the custom_call_gift_component layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind finds an ImageView and a RiveAnimationView by id and
 * throws if either is absent. A constructed instance therefore holds both views, found under one
 * ConstraintLayout root.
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

public final class CustomCallGiftComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageGift;

  @NonNull
  public final RiveAnimationView riveAnimComponent;

  private CustomCallGiftComponentBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomCallGiftComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCallGiftComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the parent only supplies layout params. Attaching
    // is left to addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_call_gift_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCallGiftComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break on the first miss leaves id naming
    // that view. If both views are absent, the message names ivImageGift.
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

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new CustomCallGiftComponentBinding((ConstraintLayout) rootView, ivImageGift,
          riveAnimComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
