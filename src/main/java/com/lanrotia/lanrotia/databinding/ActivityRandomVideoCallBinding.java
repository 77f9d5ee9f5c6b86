/*
 * Wraps the inflated random video call screen and exposes its 26 child views as typed final
 * fields, so callers reach them without their own lookups. Either inflate overload produces the
 * view tree and hands it to bind. Bind finds each view by id beneath the root and stops at the
 * first one absent; when all are found it passes them, with the root, to the private constructor.
 * No field can be null once construction succeeds, because an absent view ends bind with a
 * NullPointerException naming that id instead of yielding a partly filled binding.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.lanrotia.lanrotia.R;

/**
 * Holds references only, with no state beyond the views found at bind time, so one instance
 * belongs to one inflated tree.
 */
public final class ActivityRandomVideoCallBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind fills it by casting the view it was given, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackout;

  @NonNull
  public final ImageView blurRemoteView;

  @NonNull
  public final ImageView blurView;

  @NonNull
  public final CardView cardFreeCall;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivNewRandomCall;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Found under the id local_video_view_container: each snake_case id in the layout becomes a
   * camelCase field name here.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RiveAnimationView riveAnim;

  @NonNull
  public final RelativeLayout rlClicker;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final RelativeLayout rvInfo2;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView txtFreeRandomCallDesc;

  @NonNull
  public final TextView voiceChatElapsedTime;

  @NonNull
  public final AppCompatImageView voiceChatProfileImage;

  @NonNull
  public final TextView voiceChatUsername;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must match the new call at the end of bind one for one, since many neighbours
   * share the ImageView type and a swap would still compile.
   */
  private ActivityRandomVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blackout, @NonNull ImageView blurRemoteView,
      @NonNull ImageView blurView, @NonNull CardView cardFreeCall, @NonNull ImageView ivCamera,
      @NonNull ImageView ivChangeCamera, @NonNull ImageView ivClose, @NonNull ImageView ivCountry,
      @NonNull ImageView ivGift, @NonNull ImageView ivMarket, @NonNull ImageView ivMic,
      @NonNull ImageView ivNewRandomCall, @NonNull ImageView ivProfilePhoto,
      @NonNull LinearLayout llDesc, @NonNull FrameLayout localVideoViewContainer,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull RiveAnimationView riveAnim, @NonNull RelativeLayout rlClicker,
      @NonNull RelativeLayout rvInfo, @NonNull RelativeLayout rvInfo2, @NonNull TextView tvCountry,
      @NonNull TextView txtFreeRandomCallDesc, @NonNull TextView voiceChatElapsedTime,
      @NonNull AppCompatImageView voiceChatProfileImage, @NonNull TextView voiceChatUsername) {
    this.rootView = rootView;
    this.blackout = blackout;
    this.blurRemoteView = blurRemoteView;
    this.blurView = blurView;
    this.cardFreeCall = cardFreeCall;
    this.ivCamera = ivCamera;
    this.ivChangeCamera = ivChangeCamera;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivGift = ivGift;
    this.ivMarket = ivMarket;
    this.ivMic = ivMic;
    this.ivNewRandomCall = ivNewRandomCall;
    this.ivProfilePhoto = ivProfilePhoto;
    this.llDesc = llDesc;
    this.localVideoViewContainer = localVideoViewContainer;
    this.relativeLayout = relativeLayout;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.riveAnim = riveAnim;
    this.rlClicker = rlClicker;
    this.rvInfo = rvInfo;
    this.rvInfo2 = rvInfo2;
    this.tvCountry = tvCountry;
    this.txtFreeRandomCallDesc = txtFreeRandomCallDesc;
    this.voiceChatElapsedTime = voiceChatElapsedTime;
    this.voiceChatProfileImage = voiceChatProfileImage;
    this.voiceChatUsername = voiceChatUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, narrowed from View to ConstraintLayout by the covariant
    // override.
    return rootView;
  }

  /**
   * Shortcut for a detached tree: parent null and attachToParent false, so the caller decides
   * where the root goes.
   */
  @NonNull
  public static ActivityRandomVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static ActivityRandomVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params for the root, but attaching is done by hand below, so bind always receives the
    // layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_random_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 26 ids; the searches run beneath rootView, not on
   * rootView itself. The view must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityRandomVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The labelled block gives a single exit: break skips the constructor and lands on the error
    // path with id still holding the failed lookup. When two views are absent, only the one
    // checked earlier is reported.
    missingId: {
      id = R.id.blackout;
      ImageView blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.id.blurRemoteView;
      ImageView blurRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (blurRemoteView == null) {
        break missingId;
      }

      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cardFreeCall;
      CardView cardFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeCall == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivChangeCamera;
      ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivNewRandomCall;
      ImageView ivNewRandomCall = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRandomCall == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.riveAnim;
      RiveAnimationView riveAnim = ViewBindings.findChildViewById(rootView, id);
      if (riveAnim == null) {
        break missingId;
      }

      id = R.id.rlClicker;
      RelativeLayout rlClicker = ViewBindings.findChildViewById(rootView, id);
      if (rlClicker == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RelativeLayout rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvInfo2;
      RelativeLayout rvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.txtFreeRandomCallDesc;
      TextView txtFreeRandomCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeRandomCallDesc == null) {
        break missingId;
      }

      id = R.id.voice_chat_elapsed_time;
      TextView voiceChatElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatElapsedTime == null) {
        break missingId;
      }

      id = R.id.voice_chat_profile_image;
      AppCompatImageView voiceChatProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatProfileImage == null) {
        break missingId;
      }

      id = R.id.voice_chat_username;
      TextView voiceChatUsername = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatUsername == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view.
      return new ActivityRandomVideoCallBinding((ConstraintLayout) rootView, blackout,
          blurRemoteView, blurView, cardFreeCall, ivCamera, ivChangeCamera, ivClose, ivCountry,
          ivGift, ivMarket, ivMic, ivNewRandomCall, ivProfilePhoto, llDesc, localVideoViewContainer,
          relativeLayout, remoteVideoViewContainer, riveAnim, rlClicker, rvInfo, rvInfo2, tvCountry,
          txtFreeRandomCallDesc, voiceChatElapsedTime, voiceChatProfileImage, voiceChatUsername);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view; an id unknown to the resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: for a layout lacking ivGift, the eight lookups from blackout through ivCountry
    // succeed, the ninth breaks with id set to R.id.ivGift, and the message ends with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
