/*
 * Binds the dialog_incall layout to a holder with a RelativeLayout root and six children: a
 * CircleImageView and a TextView for the caller, a CameraView, accept and deny ImageViews, and a
 * type TextView. inflate creates the views and passes the root to bind. bind resolves the six IDs
 * one after another and builds the holder only when every lookup succeeds. A missing child aborts
 * the sequence with a NullPointerException naming that child's ID.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;
import de.markusfisch.android.cameraview.widget.CameraView;

public final class DialogIncallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView callerProfileIv;

  @NonNull
  public final TextView callerUsernameTv;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivDeny;

  @NonNull
  public final TextView tvType;

  private DialogIncallBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView callerProfileIv, @NonNull TextView callerUsernameTv,
      @NonNull CameraView cameraView, @NonNull ImageView ivAccept, @NonNull ImageView ivDeny,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.callerProfileIv = callerProfileIv;
    this.callerUsernameTv = callerUsernameTv;
    this.cameraView = cameraView;
    this.ivAccept = ivAccept;
    this.ivDeny = ivDeny;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, so bind gets the RelativeLayout itself.
    View root = inflater.inflate(R.layout.dialog_incall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all six lookups, so the single throw below serves every failure and
    // id tells which view failed.
    missingId: {
      // These three IDs are snake_case in the layout while the matching fields are camelCase, so
      // search the layout for caller_profile_iv, not callerProfileIv.
      id = R.id.caller_profile_iv;
      CircleImageView callerProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (callerProfileIv == null) {
        break missingId;
      }

      id = R.id.caller_username_tv;
      TextView callerUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (callerUsernameTv == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivDeny;
      ImageView ivDeny = ViewBindings.findChildViewById(rootView, id);
      if (ivDeny == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All six views are non-null here. A root that is not a RelativeLayout fails at this cast
      // instead.
      return new DialogIncallBinding((RelativeLayout) rootView, callerProfileIv, callerUsernameTv,
          cameraView, ivAccept, ivDeny, tvType);
    }
    // For example, if camera_view is absent, id holds R.id.camera_view and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
