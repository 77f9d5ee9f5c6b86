/*
 * Wraps the multi-stream info layout, keeping its ConstraintLayout root, a LinearLayout and a
 * TextView. inflate builds the tree and passes the root to bind. bind finds both children or
 * throws, naming the first one it could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class MultiStreamInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llKick;

  @NonNull
  public final TextView txtKickStreamer;

  private MultiStreamInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llKick, @NonNull TextView txtKickStreamer) {
    this.rootView = rootView;
    this.llKick = llKick;
    this.txtKickStreamer = txtKickStreamer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiStreamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiStreamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.multi_stream_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiStreamInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.llKick;
      // If llKick is missing, the break skips the txtKickStreamer lookup, so the error names
      // llKick only.
      LinearLayout llKick = ViewBindings.findChildViewById(rootView, id);
      if (llKick == null) {
        break missingId;
      }

      id = R.id.txtKickStreamer;
      TextView txtKickStreamer = ViewBindings.findChildViewById(rootView, id);
      if (txtKickStreamer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MultiStreamInfoLayoutBinding((ConstraintLayout) rootView, llKick, txtKickStreamer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
