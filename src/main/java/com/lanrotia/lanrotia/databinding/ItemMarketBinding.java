/*
 * Gives typed access to the item_market layout. Both inflate overloads build the view tree and
 * pass it to bind. bind finds seven required child views by id and wraps them, along with the
 * root, in a new instance. Callers read the public fields directly and put getRoot on screen. If a
 * required view is missing, bind throws a NullPointerException that names it.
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

public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlVirtual;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualDiamond;

  /**
   * Private, so bind is the only way to get an instance. The arguments are positional and four are
   * TextViews, so swapping two of them here would compile yet bind the wrong views.
   */
  private ItemMarketBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlDialog, @NonNull RelativeLayout rlVirtual,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvVirtualDiamond) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rlDialog = rlDialog;
    this.rlVirtual = rlVirtual;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVirtualDiamond = tvVirtualDiamond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market, parent, false);
    // The inflater always gets false, so it returns this layout's root rather than the parent, and
    // attaching happens here instead. attachToParent true with a null parent throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.rlVirtual;
      RelativeLayout rlVirtual = ViewBindings.findChildViewById(rootView, id);
      if (rlVirtual == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVirtualDiamond;
      TextView tvVirtualDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualDiamond == null) {
        break missingId;
      }

      return new ItemMarketBinding((RelativeLayout) rootView, rlBg, rlDialog, rlVirtual, tvName,
          tvPrice, tvTitle, tvVirtualDiamond);
    }
    // Reached only after a break, when id still holds the first missing view in lookup order. With
    // rlDialog absent, the message ends in a name of the form package:id/rlDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
