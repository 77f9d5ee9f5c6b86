/*
 * Wraps one inflated item_stream_gifts layout, a ConstraintLayout root holding a circular image
 * and a text view, and caches both views in final fields. Inflation and binding both end in bind,
 * which looks the two children up by id. If either is absent, bind throws an exception that names
 * its id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemStreamGiftsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivStreamMain;

  @NonNull
  public final TextView txtStreamMain;

  private ItemStreamGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivStreamMain, @NonNull TextView txtStreamMain) {
    this.rootView = rootView;
    this.ivStreamMain = ivStreamMain;
    this.txtStreamMain = txtStreamMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens through addView below when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stream_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamGiftsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // ivStreamMain is checked first, so if both views are missing the message names ivStreamMain.
    missingId: {
      id = R.id.ivStreamMain;
      CircleImageView ivStreamMain = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamMain == null) {
        break missingId;
      }

      id = R.id.txtStreamMain;
      TextView txtStreamMain = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamMain == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is some other view type.
      return new ItemStreamGiftsBinding((ConstraintLayout) rootView, ivStreamMain, txtStreamMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
