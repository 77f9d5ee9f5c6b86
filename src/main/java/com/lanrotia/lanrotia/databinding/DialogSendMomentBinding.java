/*
 * Binds the dialog_send_moment layout, a ConstraintLayout root with one ImageView and two
 * LinearLayouts. Each inflate call ends in bind, which resolves the three children by id in a
 * fixed order and returns a binding only when all exist, otherwise throwing with the name of the
 * first missing id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogSendMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llTake;

  private DialogSendMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llTake) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llGallery = llGallery;
    this.llTake = llTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; addView then throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_send_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMomentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Falling out of this block skips the return and reaches the throw below.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.llTake;
      LinearLayout llTake = ViewBindings.findChildViewById(rootView, id);
      if (llTake == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSendMomentBinding((ConstraintLayout) rootView, ivCancel, llGallery, llTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
