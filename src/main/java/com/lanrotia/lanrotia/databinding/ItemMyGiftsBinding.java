/*
 * Provides typed access to the item_my_gifts layout: seven child views under a LinearLayout root.
 * The inflate overloads create the tree and pass it to bind, which finds each child by id. Only
 * when every one is present does it build the instance through the private constructor; callers
 * then read the public fields. A missing child makes bind throw a NullPointerException naming it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyGiftsBinding implements ViewBinding {
  /**
   * The same object bind received, kept private so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreditType;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llGiftPrice;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * ivCreditType and ivGift are both ImageView and three arguments are TextViews, so this
   * positional order must match the call in bind or fields point at the wrong views.
   */
  private ItemMyGiftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreditType,
      @NonNull ImageView ivGift, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout llGiftPrice, @NonNull TextView tvCoins, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCreditType = ivCreditType;
    this.ivGift = ivGift;
    this.ivProfile = ivProfile;
    this.llGiftPrice = llGiftPrice;
    this.tvCoins = tvCoins;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the root of this layout, not the
    // parent, is returned. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCreditType;
      ImageView ivCreditType = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditType == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The assignment casts to CircleImageView; a view with this id of another type throws
      // ClassCastException rather than reaching the missing-view message.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llGiftPrice;
      LinearLayout llGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMyGiftsBinding((LinearLayout) rootView, ivCreditType, ivGift, ivProfile,
          llGiftPrice, tvCoins, tvDate, tvUserName);
    }
    // id still holds the failed lookup. For example, with only tvCoins absent, the four earlier
    // lookups pass and the message names tvCoins as package:id/tvCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
