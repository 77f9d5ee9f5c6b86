/*
 * Binds the views of the fragment_random_call layout to seventeen final fields behind a
 * ConstraintLayout root. inflate builds the tree detached, optionally adds it to a parent, and
 * then hands the root to bind. bind resolves every child id in declaration order and constructs
 * the binding only if none is missing. Otherwise it throws an exception naming the first
 * unresolved id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.AnimationsUtil;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRandomCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimationsUtil animations;

  @NonNull
  public final AnimationsUtil animationsS;

  @NonNull
  public final MaterialButton btnAcceptRandom;

  @NonNull
  public final AppCompatButton btnNextRandom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTimer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtFreeCallDesc;

  @NonNull
  public final TextView txtLastFreeCount;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTimeCount;

  @NonNull
  public final TextView txtUserName;

  private FragmentRandomCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationsUtil animations, @NonNull AnimationsUtil animationsS,
      @NonNull MaterialButton btnAcceptRandom, @NonNull AppCompatButton btnNextRandom,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgTimer, @NonNull ImageView ivLocation,
      @NonNull CircleImageView ivUserProfile, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout rlLoading,
      @NonNull TextView txtAge, @NonNull TextView txtFreeCallDesc,
      @NonNull TextView txtLastFreeCount, @NonNull TextView txtLocation, @NonNull TextView txtTimeCount,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.animations = animations;
    this.animationsS = animationsS;
    this.btnAcceptRandom = btnAcceptRandom;
    this.btnNextRandom = btnNextRandom;
    this.ivBack = ivBack;
    this.ivBgTimer = ivBgTimer;
    this.ivLocation = ivLocation;
    this.ivUserProfile = ivUserProfile;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.rlLoading = rlLoading;
    this.txtAge = txtAge;
    this.txtFreeCallDesc = txtFreeCallDesc;
    this.txtLastFreeCount = txtLastFreeCount;
    this.txtLocation = txtLocation;
    this.txtTimeCount = txtTimeCount;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller is responsible for adding
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root itself rather
    // than the parent. Passing parent still lets the root's layout params be built for that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_random_call, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for failures: each null check breaks out past the
    // return, straight to the code that reports the missing id.
    missingId: {
      id = R.id.animations;
      // The lookup order decides which id is reported. If animations and txtUserName were both
      // missing, the message would name animations, because the block stops at the first failure.
      AnimationsUtil animations = ViewBindings.findChildViewById(rootView, id);
      if (animations == null) {
        break missingId;
      }

      id = R.id.animationsS;
      AnimationsUtil animationsS = ViewBindings.findChildViewById(rootView, id);
      if (animationsS == null) {
        break missingId;
      }

      id = R.id.btnAcceptRandom;
      MaterialButton btnAcceptRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRandom == null) {
        break missingId;
      }

      id = R.id.btnNextRandom;
      AppCompatButton btnNextRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRandom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgTimer;
      ImageView ivBgTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTimer == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      // The result is cast to CircleImageView through the declared type, so a different view class
      // under ivUserProfile raises ClassCastException here instead of being reported as missing.
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtFreeCallDesc;
      TextView txtFreeCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeCallDesc == null) {
        break missingId;
      }

      id = R.id.txtLastFreeCount;
      TextView txtLastFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLastFreeCount == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTimeCount;
      TextView txtTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // This assumes the layout's root is a ConstraintLayout, matching the type returned by
      // getRoot.
      return new FragmentRandomCallBinding((ConstraintLayout) rootView, animations, animationsS,
          btnAcceptRandom, btnNextRandom, ivBack, ivBgTimer, ivLocation, ivUserProfile,
          linearLayout3, linearLayout4, rlLoading, txtAge, txtFreeCallDesc, txtLastFreeCount,
          txtLocation, txtTimeCount, txtUserName);
    }
    // Example: with every view present except txtLocation, id equals R.id.txtLocation when the
    // break runs. The thrown NullPointerException then reads "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
