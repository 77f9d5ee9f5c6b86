/*
 * Holds direct references to six views of the private-stream info layout and its ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind; bind can also be called on a
 * tree that is already inflated. bind looks up each required child in a fixed order and either
 * returns a binding with every field set or throws, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutPrivateStreamInfosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final ImageView closeEndedStream;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtGoalTarget;

  @NonNull
  public final TextView txtStreamWarningDesc;

  private LayoutPrivateStreamInfosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnJoin, @NonNull ImageView closeEndedStream,
      @NonNull ImageView ivGift, @NonNull TextView txtDiamond, @NonNull TextView txtGoalTarget,
      @NonNull TextView txtStreamWarningDesc) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.closeEndedStream = closeEndedStream;
    this.ivGift = ivGift;
    this.txtDiamond = txtDiamond;
    this.txtGoalTarget = txtGoalTarget;
    this.txtStreamWarningDesc = txtStreamWarningDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and its layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutPrivateStreamInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateStreamInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching is done
    // separately below, so the same root is bound whatever the flag is.
    View root = inflater.inflate(R.layout.layout_private_stream_infos, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateStreamInfosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnJoin;
      // The first lookup that returns null breaks to the throw and skips the rest. For example, if
      // ivGift is absent, id holds R.id.ivGift and the message names that view, even if later
      // views are missing too.
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.closeEndedStream;
      ImageView closeEndedStream = ViewBindings.findChildViewById(rootView, id);
      if (closeEndedStream == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtGoalTarget;
      TextView txtGoalTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalTarget == null) {
        break missingId;
      }

      id = R.id.txtStreamWarningDesc;
      TextView txtStreamWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamWarningDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LayoutPrivateStreamInfosBinding((ConstraintLayout) rootView, btnJoin,
          closeEndedStream, ivGift, txtDiamond, txtGoalTarget, txtStreamWarningDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
