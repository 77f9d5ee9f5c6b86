/*
 * Binds the two text views of the item_chat_product layout, whose root is a RelativeLayout, to
 * final fields. inflate creates the layout and defers to bind. bind finds tvName and then tvPrice,
 * and throws naming the first one that is absent.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ItemChatProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemChatProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added through addView only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only tvName is reported, since the break happens at the first
      // failure.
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

      // Requires the layout root to be a RelativeLayout.
      return new ItemChatProductBinding((RelativeLayout) rootView, tvName, tvPrice);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
