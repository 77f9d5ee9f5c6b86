/*
 * Wraps the inflated bottom_stream_market layout and exposes its root ConstraintLayout plus nine
 * looked-up child views as typed fields. The inflate overloads build the tree and pass it to bind,
 * which checks each child by ID in field order and builds the binding only if all are present.
 * conTent is not searched for. bind sets it to the root view itself, so conTent, the private root
 * field and getRoot() all refer to the same object. A missing child ends binding with a
 * NullPointerException that names its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomStreamMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView asdasd;

  /**
   * Holds the root view, not a separate child, so changes made through this field affect the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout conTent;

  @NonNull
  public final ShapeableImageView imageView15;

  @NonNull
  public final ImageView ivBackStreamMarket;

  @NonNull
  public final ImageView ivDiamondStream;

  @NonNull
  public final ImageView ivMoveStream;

  @NonNull
  public final RecyclerView rcvDiamondMarket;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final TextView txtUserDiamond;

  /**
   * Only bind calls this, after it has null-checked every child; the rootView and conTent
   * parameters receive the same object.
   */
  private BottomStreamMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asdasd, @NonNull ConstraintLayout conTent,
      @NonNull ShapeableImageView imageView15, @NonNull ImageView ivBackStreamMarket,
      @NonNull ImageView ivDiamondStream, @NonNull ImageView ivMoveStream,
      @NonNull RecyclerView rcvDiamondMarket, @NonNull TextView textView8,
      @NonNull TextView txtShowMore, @NonNull TextView txtUserDiamond) {
    this.rootView = rootView;
    this.asdasd = asdasd;
    this.conTent = conTent;
    this.imageView15 = imageView15;
    this.ivBackStreamMarket = ivBackStreamMarket;
    this.ivDiamondStream = ivDiamondStream;
    this.ivMoveStream = ivMoveStream;
    this.rcvDiamondMarket = rcvDiamondMarket;
    this.textView8 = textView8;
    this.txtShowMore = txtShowMore;
    this.txtUserDiamond = txtUserDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStreamMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStreamMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs both as
    // the search root and as conTent; attaching to parent is done by hand on the next lines.
    View root = inflater.inflate(R.layout.bottom_stream_market, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStreamMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // id is updated before every lookup, so a break always leaves the ID of the first view not
    // found.
    missingId: {
      id = R.id.asdasd;
      ShapeableImageView asdasd = ViewBindings.findChildViewById(rootView, id);
      if (asdasd == null) {
        break missingId;
      }

      // No lookup is done because the root itself fills this role, so it can never be reported
      // missing; a root that is not a ConstraintLayout fails here with ClassCastException before
      // any later lookup runs.
      ConstraintLayout conTent = (ConstraintLayout) rootView;

      id = R.id.imageView15;
      ShapeableImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.ivBackStreamMarket;
      ImageView ivBackStreamMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivBackStreamMarket == null) {
        break missingId;
      }

      id = R.id.ivDiamondStream;
      ImageView ivDiamondStream = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondStream == null) {
        break missingId;
      }

      id = R.id.ivMoveStream;
      ImageView ivMoveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveStream == null) {
        break missingId;
      }

      id = R.id.rcvDiamondMarket;
      RecyclerView rcvDiamondMarket = ViewBindings.findChildViewById(rootView, id);
      if (rcvDiamondMarket == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtShowMore;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      id = R.id.txtUserDiamond;
      TextView txtUserDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDiamond == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and again as conTent.
      return new BottomStreamMarketBinding((ConstraintLayout) rootView, asdasd, conTent,
          imageView15, ivBackStreamMarket, ivDiamondStream, ivMoveStream, rcvDiamondMarket,
          textView8, txtShowMore, txtUserDiamond);
    }
    // The integer ID becomes a readable package:id/entry name, so a missing txtShowMore shows up
    // in the message as id/txtShowMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
