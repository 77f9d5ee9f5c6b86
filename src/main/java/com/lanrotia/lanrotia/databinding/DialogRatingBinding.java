/*
 * Gives typed access to the dialog_rating layout: the root ConstraintLayout, the ivCancel image,
 * the rbEnjoy and rbVideoQuality RatingBars, textView8 and tvTitle. Views reach bind either from
 * inflate or from a caller's own tree; bind resolves all five children before the private
 * constructor runs, and the resulting fields never change.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogRatingBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivCancel;

  @NonNull public final RatingBar rbEnjoy;

  @NonNull public final RatingBar rbVideoQuality;

  @NonNull public final TextView textView8;

  @NonNull public final TextView tvTitle;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RatingBar rbEnjoy, @NonNull RatingBar rbVideoQuality, @NonNull TextView textView8,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rbEnjoy = rbEnjoy;
    this.rbVideoQuality = rbVideoQuality;
    this.textView8 = textView8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no parent-derived LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; findChildViewById searches below
    // rootView, not rootView itself.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rbEnjoy;
      RatingBar rbEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (rbEnjoy == null) {
        break missingId;
      }

      id = R.id.rbVideoQuality;
      RatingBar rbVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (rbVideoQuality == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogRatingBinding((ConstraintLayout) rootView, ivCancel, rbEnjoy, rbVideoQuality,
          textView8, tvTitle);
    }
    // id names whichever lookup broke out, e.g. R.id.rbVideoQuality when ivCancel and rbEnjoy were
    // found but it was not, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
