/*
 * Binds the dialog_stream_gifts layout: a ConstraintLayout root holding two ShapeableImageViews,
 * two ImageViews, a MaterialButton, a RecyclerView and a TextView. Inflation goes through inflate,
 * which defers to bind. bind resolves all seven children by ID in declaration order and builds the
 * binding only if every one is found; otherwise it throws and names the first absent ID. The
 * binding holds only references, and nothing here sets an adapter on rcvGift or text on
 * txtUserDiamond.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogStreamGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * asdasd and imageView15 are typed ShapeableImageView, so the layout must supply that class or a
   * subclass under those IDs.
   */
  @NonNull
  public final ShapeableImageView asdasd;

  @NonNull
  public final MaterialButton btnGetDiamond;

  @NonNull
  public final ShapeableImageView imageView15;

  @NonNull
  public final ImageView ivDiamondStream;

  @NonNull
  public final ImageView ivMoveStream;

  /**
   * This binding sets neither an adapter nor a layout manager on this list.
   */
  @NonNull
  public final RecyclerView rcvGift;

  @NonNull
  public final TextView txtUserDiamond;

  private DialogStreamGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asdasd, @NonNull MaterialButton btnGetDiamond,
      @NonNull ShapeableImageView imageView15, @NonNull ImageView ivDiamondStream,
      @NonNull ImageView ivMoveStream, @NonNull RecyclerView rcvGift,
      @NonNull TextView txtUserDiamond) {
    this.rootView = rootView;
    this.asdasd = asdasd;
    this.btnGetDiamond = btnGetDiamond;
    this.imageView15 = imageView15;
    this.ivDiamondStream = ivDiamondStream;
    this.ivMoveStream = ivMoveStream;
    this.rcvGift = rcvGift;
    this.txtUserDiamond = txtUserDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping root as the returned view. If attachment is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_stream_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamGiftsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup that returns null ends the block. For example, with both asdasd and
      // rcvGift missing, only asdasd is reported.
      id = R.id.asdasd;
      ShapeableImageView asdasd = ViewBindings.findChildViewById(rootView, id);
      if (asdasd == null) {
        break missingId;
      }

      id = R.id.btnGetDiamond;
      MaterialButton btnGetDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDiamond == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ShapeableImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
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

      id = R.id.rcvGift;
      RecyclerView rcvGift = ViewBindings.findChildViewById(rootView, id);
      if (rcvGift == null) {
        break missingId;
      }

      id = R.id.txtUserDiamond;
      TextView txtUserDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDiamond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogStreamGiftsBinding((ConstraintLayout) rootView, asdasd, btnGetDiamond,
          imageView15, ivDiamondStream, ivMoveStream, rcvGift, txtUserDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
