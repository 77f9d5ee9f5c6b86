/*
 * Wraps one inflated item_stream_main_gift layout with a ConstraintLayout root and keeps its image
 * view and text view as final fields. bind is reached directly or through either inflate overload
 * and finds both views by id. It returns the binding when both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemStreamMainGiftBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  // Typed as a plain ImageView, so any ImageView subclass found under this id is accepted.
  @NonNull
  public final ImageView ivStreamMain;

  @NonNull
  public final TextView txtStreamMain;

  private ItemStreamMainGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStreamMain, @NonNull TextView txtStreamMain) {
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
  public static ItemStreamMainGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamMainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.item_stream_main_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamMainGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivStreamMain;
      ImageView ivStreamMain = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamMain == null) {
        break missingId;
      }

      id = R.id.txtStreamMain;
      TextView txtStreamMain = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamMain == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a ConstraintLayout.
      return new ItemStreamMainGiftBinding((ConstraintLayout) rootView, ivStreamMain,
          txtStreamMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
