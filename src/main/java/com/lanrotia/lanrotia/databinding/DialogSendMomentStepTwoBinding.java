/*
 * Binds the dialog_send_moment_step_two layout, whose ConstraintLayout root holds ten required
 * views of mixed types, among them a CheckBox, an EditText, a RoundedImageView and a
 * StyledPlayerView. Both inflate overloads route into bind, which checks each view by id and
 * builds the binding only if all ten exist; the first absent view aborts with a
 * NullPointerException naming it. The private constructor stores every view in a final field, so a
 * binding's views cannot be replaced after creation.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSendMomentStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final FrameLayout controllerAnchor;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llPublishDisable;

  @NonNull
  public final LinearLayout llPublishEnable;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final StyledPlayerView videoView;

  private DialogSendMomentStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAccept, @NonNull FrameLayout controllerAnchor, @NonNull EditText etDesc,
      @NonNull ImageView ivCancel, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llPublishDisable,
      @NonNull LinearLayout llPublishEnable, @NonNull TextView tvLikeCount,
      @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.cbAccept = cbAccept;
    this.controllerAnchor = controllerAnchor;
    this.etDesc = etDesc;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.llGallery = llGallery;
    this.llPublishDisable = llPublishDisable;
    this.llPublishEnable = llPublishEnable;
    this.tvLikeCount = tvLikeCount;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMomentStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMomentStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, which is what bind
    // needs; when parent is non-null it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_send_moment_step_two, parent, false);
    // Attaching needs a non-null parent; with a null one addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMomentStepTwoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The ten lookups run in this order and the first null ends them, e.g. if cbAccept through
      // llPublishEnable resolve but tvLikeCount is absent, id is left as R.id.tvLikeCount and
      // videoView is never looked up.
      id = R.id.cbAccept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.controllerAnchor;
      FrameLayout controllerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (controllerAnchor == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // findChildViewById takes its return type from this variable, so a view with this id that is
      // not a RoundedImageView throws ClassCastException here instead of being treated as missing.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.llPublishDisable;
      LinearLayout llPublishDisable = ViewBindings.findChildViewById(rootView, id);
      if (llPublishDisable == null) {
        break missingId;
      }

      id = R.id.llPublishEnable;
      LinearLayout llPublishEnable = ViewBindings.findChildViewById(rootView, id);
      if (llPublishEnable == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The same type rule holds here: the view under this id must be a StyledPlayerView.
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All ten views are known non-null at this point; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogSendMomentStepTwoBinding((ConstraintLayout) rootView, cbAccept,
          controllerAnchor, etDesc, ivCancel, ivImage, llGallery, llPublishDisable,
          llPublishEnable, tvLikeCount, videoView);
    }
    // Reached only through a break; getResourceName gives the package:id/entry name of the id that
    // was not found, and throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
