/*
 * Binds the dialog_gift_profile layout to a holder exposing an ImageView and a RecyclerView under
 * a ConstraintLayout root. inflate builds the view tree, and bind resolves both children by ID.
 * bind returns the holder only when both are present; otherwise it throws a NullPointerException
 * with the missing resource name.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogGiftProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPeak;

  @NonNull
  public final RecyclerView rvGift;

  private DialogGiftProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPeak,
      @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.ivPeak = ivPeak;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. The false flag keeps inflate from
    // returning parent instead of the root.
    View root = inflater.inflate(R.layout.dialog_gift_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPeak;
      ImageView ivPeak = ViewBindings.findChildViewById(rootView, id);
      if (ivPeak == null) {
        break missingId;
      }

      // This line is reached only after ivPeak was found, so if rvGift is missing the error names
      // rvGift and not ivPeak.
      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogGiftProfileBinding((ConstraintLayout) rootView, ivPeak, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
