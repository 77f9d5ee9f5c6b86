/*
 * Finds the eight views of the end-of-stream screen under its ConstraintLayout root and holds them
 * as fields, so callers reach them without looking them up by id. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It builds the binding only when every
 * view is present, and otherwise throws with the first missing id. The binding keeps no other
 * state, and getRoot hands back the inflated root so the caller can place it on screen.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the activity_end_of_stream layout: the stream summary and its gifter list.
 */
public final class ActivityEndOfStreamBinding implements ViewBinding {
  /**
   * Callers reach the root through getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseStreamEnd;

  @NonNull
  public final ImageView ivNoneGift;

  @NonNull
  public final RecyclerView rcvGifters;

  @NonNull
  public final TextView txtNoGiftDesc;

  @NonNull
  public final TextView txtStreamGift;

  @NonNull
  public final TextView txtStreamViewers;

  @NonNull
  public final TextView txtStreamerTimer;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * ever null.
   */
  private ActivityEndOfStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseStreamEnd, @NonNull ImageView ivNoneGift,
      @NonNull RecyclerView rcvGifters, @NonNull TextView txtNoGiftDesc,
      @NonNull TextView txtStreamGift, @NonNull TextView txtStreamViewers,
      @NonNull TextView txtStreamerTimer, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.ivCloseStreamEnd = ivCloseStreamEnd;
    this.ivNoneGift = ivNoneGift;
    this.rcvGifters = rcvGifters;
    this.txtNoGiftDesc = txtNoGiftDesc;
    this.txtStreamGift = txtStreamGift;
    this.txtStreamViewers = txtStreamViewers;
    this.txtStreamerTimer = txtStreamerTimer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the root is added to a parent.
   */
  @NonNull
  public static ActivityEndOfStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. Inflating
   * with attachment would return the parent instead of the root that bind needs. Passing
   * attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityEndOfStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_end_of_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndOfStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Each lookup breaks out of this labelled block when its view is null. The return inside runs
    // only when all eight lookups succeed, so the code after the block is reached only through a
    // break.
    missingId: {
      id = R.id.ivCloseStreamEnd;
      ImageView ivCloseStreamEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamEnd == null) {
        break missingId;
      }

      id = R.id.ivNoneGift;
      ImageView ivNoneGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneGift == null) {
        break missingId;
      }

      id = R.id.rcvGifters;
      RecyclerView rcvGifters = ViewBindings.findChildViewById(rootView, id);
      if (rcvGifters == null) {
        break missingId;
      }

      id = R.id.txtNoGiftDesc;
      TextView txtNoGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGiftDesc == null) {
        break missingId;
      }

      id = R.id.txtStreamGift;
      TextView txtStreamGift = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamGift == null) {
        break missingId;
      }

      id = R.id.txtStreamViewers;
      TextView txtStreamViewers = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamViewers == null) {
        break missingId;
      }

      id = R.id.txtStreamerTimer;
      TextView txtStreamerTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamerTimer == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new ActivityEndOfStreamBinding((ConstraintLayout) rootView, ivCloseStreamEnd,
          ivNoneGift, rcvGifters, txtNoGiftDesc, txtStreamGift, txtStreamViewers, txtStreamerTimer,
          userImage);
    }
    // The label and this local can share the name missingId because labels have their own
    // namespace. For example, if txtStreamGift is absent, id still holds R.id.txtStreamGift, and
    // the message ends with its full resource name, com.lanrotia.lanrotia:id/txtStreamGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
