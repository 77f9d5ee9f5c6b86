/*
 * Binds the custom_stream_popup_menu layout, a ConstraintLayout root with a divider and two
 * TextViews. inflate creates the tree and hands its root to bind. bind resolves divider2,
 * txtStreamGifts and txtStreamSettings in that order, and the first absent one stops the search
 * and raises a NullPointerException. An instance thus always holds all three views from the same
 * root.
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

public final class CustomStreamPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView txtStreamGifts;

  @NonNull
  public final TextView txtStreamSettings;

  private CustomStreamPopupMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull TextView txtStreamGifts, @NonNull TextView txtStreamSettings) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.txtStreamGifts = txtStreamGifts;
    this.txtStreamSettings = txtStreamSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStreamPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStreamPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, only shaped by the parent's layout
    // params. Attaching happens through addView, which throws when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.custom_stream_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStreamPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the failed id to the error path. For
    // example, if txtStreamGifts is missing, the divider check passes, id is left at
    // R.id.txtStreamGifts, and txtStreamSettings is never looked up.
    missingId: {
      id = R.id.divider2;
      // Typed as plain View, so any view class with this id is accepted; only its absence fails.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.txtStreamGifts;
      TextView txtStreamGifts = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamGifts == null) {
        break missingId;
      }

      id = R.id.txtStreamSettings;
      TextView txtStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CustomStreamPopupMenuBinding((ConstraintLayout) rootView, divider2, txtStreamGifts,
          txtStreamSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
