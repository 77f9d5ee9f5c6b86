/*
 * Wraps the views of the activity_live_stream layout in typed final fields, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id in a fixed order and stops at the first one that is absent, so any binding it
 * returns has every field set. getRoot returns the top ConstraintLayout, which the caller passes
 * to setContentView or adds to a parent itself.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.companent.CustomRemoteVideoComponent;
import com.lanrotia.lanrotia.util.companent.CustomStreamComponent;

public final class ActivityLiveStreamBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts whatever view it receives to
   * ConstraintLayout, so binding a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomStreamComponent customStreamCompanent;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivSwipeGift;

  @NonNull
  public final LinearLayout llNudityBlur;

  @NonNull
  public final ImageView muteStream;

  @NonNull
  public final RecyclerView rcvNewUser;

  /**
   * This field is looked up under R.id.remote_video, the one id here whose spelling differs from
   * its field name.
   */
  @NonNull
  public final CustomRemoteVideoComponent remoteVideo;

  @NonNull
  public final TextView txtBlur;

  private ActivityLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStreamComponent customStreamCompanent, @NonNull ImageView ivBlur,
      @NonNull ImageView ivSwipeGift, @NonNull LinearLayout llNudityBlur,
      @NonNull ImageView muteStream, @NonNull RecyclerView rcvNewUser,
      @NonNull CustomRemoteVideoComponent remoteVideo, @NonNull TextView txtBlur) {
    this.rootView = rootView;
    this.customStreamCompanent = customStreamCompanent;
    this.ivBlur = ivBlur;
    this.ivSwipeGift = ivSwipeGift;
    this.llNudityBlur = llNudityBlur;
    this.muteStream = muteStream;
    this.rcvNewUser = rcvNewUser;
    this.remoteVideo = remoteVideo;
    this.txtBlur = txtBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result has no parent, and its root layout params
   * are not resolved against one.
   */
  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the
    // inflated layout itself. Inflating with attach set to true would return the parent instead,
    // and bind would then search the wrong view. The parent still supplies layout params even when
    // the view is not attached.
    View root = inflater.inflate(R.layout.activity_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried.
    // The code after the block therefore runs only on failure, and a full match returns from
    // inside the block.
    missingId: {
      id = R.id.customStreamCompanent;
      CustomStreamComponent customStreamCompanent = ViewBindings.findChildViewById(rootView, id);
      if (customStreamCompanent == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivSwipeGift;
      ImageView ivSwipeGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeGift == null) {
        break missingId;
      }

      id = R.id.llNudityBlur;
      LinearLayout llNudityBlur = ViewBindings.findChildViewById(rootView, id);
      if (llNudityBlur == null) {
        break missingId;
      }

      id = R.id.muteStream;
      ImageView muteStream = ViewBindings.findChildViewById(rootView, id);
      if (muteStream == null) {
        break missingId;
      }

      id = R.id.rcvNewUser;
      RecyclerView rcvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewUser == null) {
        break missingId;
      }

      id = R.id.remote_video;
      CustomRemoteVideoComponent remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.txtBlur;
      TextView txtBlur = ViewBindings.findChildViewById(rootView, id);
      if (txtBlur == null) {
        break missingId;
      }

      return new ActivityLiveStreamBinding((ConstraintLayout) rootView, customStreamCompanent,
          ivBlur, ivSwipeGift, llNudityBlur, muteStream, rcvNewUser, remoteVideo, txtBlur);
    }
    // getResourceName turns the integer id into its full resource name for the message. For
    // example, if ivBlur is absent, the message names the entry ending in id/ivBlur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
