/*
 * Binds the item_stream_get_gifts layout: a CardView holding a circular diamond image and a price
 * TextView. Both inflate overloads create the view and pass it to bind. bind checks both children
 * by id and builds the binding only if both are present, otherwise it throws.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStreamGetGiftsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivGreenDiamond;

  @NonNull
  public final TextView txtDiamondCreditPrice;

  private ItemStreamGetGiftsBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivGreenDiamond, @NonNull TextView txtDiamondCreditPrice) {
    this.rootView = rootView;
    this.ivGreenDiamond = ivGreenDiamond;
    this.txtDiamondCreditPrice = txtDiamondCreditPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamGetGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamGetGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_stream_get_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamGetGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order. If ivGreenDiamond is absent, the break skips the price lookup and
    // the exception names R.id.ivGreenDiamond.
    missingId: {
      id = R.id.ivGreenDiamond;
      CircleImageView ivGreenDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDiamond == null) {
        break missingId;
      }

      id = R.id.txtDiamondCreditPrice;
      TextView txtDiamondCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondCreditPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView and throws ClassCastException for any other
      // root type.
      return new ItemStreamGetGiftsBinding((CardView) rootView, ivGreenDiamond,
          txtDiamondCreditPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
