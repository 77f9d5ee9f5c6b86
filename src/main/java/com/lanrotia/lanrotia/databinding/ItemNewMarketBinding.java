/*
 * Exposes the item_new_market layout as five typed child views under a CardView root. Inflation
 * passes the tree to bind, which finds each child by id and builds the instance only if all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing one.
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

public final class ItemNewMarketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares the CardView type with the root, which is held separately in the private rootView field
   * and reached through getRoot.
   */
  @NonNull
  public final CardView cardPopular;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView txtMostPopular;

  private ItemNewMarketBinding(@NonNull CardView rootView, @NonNull CardView cardPopular,
      @NonNull ImageView imageView6, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView txtMostPopular) {
    this.rootView = rootView;
    this.cardPopular = cardPopular;
    this.imageView6 = imageView6;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.txtMostPopular = txtMostPopular;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; the branch below adds the root to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_new_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardPopular;
      CardView cardPopular = ViewBindings.findChildViewById(rootView, id);
      if (cardPopular == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.txtMostPopular;
      TextView txtMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtMostPopular == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The cast needs item_new_market's root
      // to be a CardView, else ClassCastException.
      return new ItemNewMarketBinding((CardView) rootView, cardPopular, imageView6, tvName, tvPrice,
          txtMostPopular);
    }
    // For example, with tvPrice missing, the first three lookups pass, id holds R.id.tvPrice, and
    // the message names it as package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
