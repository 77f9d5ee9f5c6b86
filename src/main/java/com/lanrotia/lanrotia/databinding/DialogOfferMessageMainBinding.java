/*
 * Holds typed references to the dialog_offer_message_main layout: a root ConstraintLayout,
 * blurView, two CardViews, the btnClose and ivDiamond images, the btnPrice button and the tvOffer
 * and tvTerms texts. Inflation produces the tree, and bind checks all eight ids in field order and
 * only then calls the private constructor, so every field is non-null once an instance exists. The
 * object never changes after construction and adds no behaviour beyond getRoot.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogOfferMessageMainBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View blurView;

  @NonNull public final ImageView btnClose;

  @NonNull public final AppCompatButton btnPrice;

  @NonNull public final ImageView ivDiamond;

  @NonNull public final CardView mainCard;

  @NonNull public final CardView titleCard;

  @NonNull public final TextView tvOffer;

  @NonNull public final TextView tvTerms;

  private DialogOfferMessageMainBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnPrice,
      @NonNull ImageView ivDiamond, @NonNull CardView mainCard, @NonNull CardView titleCard,
      @NonNull TextView tvOffer, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.btnPrice = btnPrice;
    this.ivDiamond = ivDiamond;
    this.mainCard = mainCard;
    this.titleCard = titleCard;
    this.tvOffer = tvOffer;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; parent
    // must be non-null when it is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_offer_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferMessageMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before calling findChildViewById, so the exit path below reports the id
    // of the lookup that just failed; swapping those two statements would make the message name
    // the previous view instead.
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrice;
      AppCompatButton btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.titleCard;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogOfferMessageMainBinding((ConstraintLayout) rootView, blurView, btnClose,
          btnPrice, ivDiamond, mainCard, titleCard, tvOffer, tvTerms);
    }
    // For a missing mainCard, for instance, the exception message is the fixed prefix followed by
    // the full resource name that getResourceName returns for R.id.mainCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
