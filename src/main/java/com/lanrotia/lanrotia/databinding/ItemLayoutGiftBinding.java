/*
 * Gives typed access to the item_layout_gift row, whose only bound view is ivGiftersButton.
 * inflate creates the row and passes its root to bind. bind checks that the button exists below
 * that root and returns it with the root in one immutable holder. The root must be a
 * ConstraintLayout.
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

import com.lanrotia.lanrotia.R;

/**
 * Holds the views of the item_layout_gift layout, the header row of the gifters list.
 */
public final class ItemLayoutGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftersButton;

  private ItemLayoutGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftersButton) {
    this.rootView = rootView;
    this.ivGiftersButton = ivGiftersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens below so that bind always gets the
    // row itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivGiftersButton;
      ImageView ivGiftersButton = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftersButton == null) {
        break missingId;
      }

      return new ItemLayoutGiftBinding((ConstraintLayout) rootView, ivGiftersButton);
    }
    // getResourceName gives the full name, e.g. com.lanrotia.lanrotia:id/ivGiftersButton, so the
    // message names the view rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
