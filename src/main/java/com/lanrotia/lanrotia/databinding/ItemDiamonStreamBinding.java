/*
 * Binds the item_diamon_stream layout, a CardView holding one image and two text views, to typed
 * fields. inflate produces the view tree and hands it to bind. bind resolves ivGreenDiamond,
 * txtDiamondCredit and txtDiamondCreditPrice in that order. Only when all three exist does it
 * build the binding; otherwise it throws with the resource name of the first one missing.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ItemDiamonStreamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGreenDiamond;

  @NonNull
  public final TextView txtDiamondCredit;

  @NonNull
  public final TextView txtDiamondCreditPrice;

  private ItemDiamonStreamBinding(@NonNull CardView rootView, @NonNull ImageView ivGreenDiamond,
      @NonNull TextView txtDiamondCredit, @NonNull TextView txtDiamondCreditPrice) {
    this.rootView = rootView;
    this.ivGreenDiamond = ivGreenDiamond;
    this.txtDiamondCredit = txtDiamondCredit;
    this.txtDiamondCreditPrice = txtDiamondCreditPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamonStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamonStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diamon_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamonStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only txtDiamondCreditPrice is missing, the first two lookups pass, id ends as
      // R.id.txtDiamondCreditPrice, and that name appears in the exception.
      id = R.id.ivGreenDiamond;
      ImageView ivGreenDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDiamond == null) {
        break missingId;
      }

      id = R.id.txtDiamondCredit;
      TextView txtDiamondCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondCredit == null) {
        break missingId;
      }

      id = R.id.txtDiamondCreditPrice;
      TextView txtDiamondCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondCreditPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemDiamonStreamBinding((CardView) rootView, ivGreenDiamond, txtDiamondCredit,
          txtDiamondCreditPrice);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
