/*
 * Holds references to the stream user list layout: two ShapeableImageViews, two ImageViews and a
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind, which can also be called on an existing tree. bind checks the five children in declaration
 * order and either returns a fully populated binding or throws, naming the first missing id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutStreamUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The names asd and imageView14 follow the layout's view ids, which bind uses to find these
   * views.
   */
  @NonNull
  public final ShapeableImageView asd;

  @NonNull
  public final ShapeableImageView imageView14;

  @NonNull
  public final ImageView ivCloseVoiceRoomAtendee;

  @NonNull
  public final ImageView ivSwipeDialog;

  @NonNull
  public final RecyclerView rcvUserVoiceRoomList;

  private LayoutStreamUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asd, @NonNull ShapeableImageView imageView14,
      @NonNull ImageView ivCloseVoiceRoomAtendee, @NonNull ImageView ivSwipeDialog,
      @NonNull RecyclerView rcvUserVoiceRoomList) {
    this.rootView = rootView;
    this.asd = asd;
    this.imageView14 = imageView14;
    this.ivCloseVoiceRoomAtendee = ivCloseVoiceRoomAtendee;
    this.ivSwipeDialog = ivSwipeDialog;
    this.rcvUserVoiceRoomList = rcvUserVoiceRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind then
    // expects to be the ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_stream_user_list, parent, false);
    // A true flag calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.asd;
      // The labelled block ends at the first null lookup. For example, a missing imageView14
      // leaves id set to R.id.imageView14, and the three lookups after it never run.
      ShapeableImageView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeableImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivCloseVoiceRoomAtendee;
      ImageView ivCloseVoiceRoomAtendee = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVoiceRoomAtendee == null) {
        break missingId;
      }

      id = R.id.ivSwipeDialog;
      ImageView ivSwipeDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeDialog == null) {
        break missingId;
      }

      id = R.id.rcvUserVoiceRoomList;
      // The RecyclerView is only located here; the binding does not give it an adapter or a layout
      // manager.
      RecyclerView rcvUserVoiceRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserVoiceRoomList == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means a root of any other type ends in
      // ClassCastException.
      return new LayoutStreamUserListBinding((ConstraintLayout) rootView, asd, imageView14,
          ivCloseVoiceRoomAtendee, ivSwipeDialog, rcvUserVoiceRoomList);
    }
    // Only a break from the block reaches this point, so id is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
