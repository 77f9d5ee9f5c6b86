/*
 * Binds the dialog_gift layout to a holder with a ConstraintLayout root, an ImageView and a
 * RiveAnimationView. Both inflate overloads create the views and pass the root to bind. bind looks
 * up ivGiftView and then riveAnim, and throws an exception naming the first missing ID if either
 * is absent.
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

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftView;

  @NonNull
  public final RiveAnimationView riveAnim;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftView,
      @NonNull RiveAnimationView riveAnim) {
    this.rootView = rootView;
    this.ivGiftView = ivGiftView;
    this.riveAnim = riveAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    // Attachment is done by hand so the returned root is the inflated layout even when parent is
    // given. parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGiftView;
      ImageView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.riveAnim;
      // findChildViewById returns the view typed as RiveAnimationView, so a view with this ID of
      // another type fails here with ClassCastException.
      RiveAnimationView riveAnim = ViewBindings.findChildViewById(rootView, id);
      if (riveAnim == null) {
        break missingId;
      }

      return new DialogGiftBinding((ConstraintLayout) rootView, ivGiftView, riveAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
