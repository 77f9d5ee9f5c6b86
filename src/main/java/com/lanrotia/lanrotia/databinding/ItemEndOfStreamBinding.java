/*
 * Wraps the item_end_of_stream layout with view binding: two round images and three text views of
 * one row, reached through final fields. inflate builds the tree and may add it to a parent, then
 * calls bind, which finds the five children by id and creates the holder only when every one
 * exists.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the item_end_of_stream layout, one gifter row of the end-of-stream summary.
 */
public final class ItemEndOfStreamBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivGiftImage;

  @NonNull
  public final CircleImageView ivGiftUser;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtGiftDesc;

  @NonNull
  public final TextView txtGiftUserName;

  /**
   * Only bind calls this, once all five lookups returned non-null views.
   */
  private ItemEndOfStreamBinding(@NonNull CardView rootView, @NonNull CircleImageView ivGiftImage,
      @NonNull CircleImageView ivGiftUser, @NonNull TextView txtGiftCount,
      @NonNull TextView txtGiftDesc, @NonNull TextView txtGiftUserName) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftUser = ivGiftUser;
    this.txtGiftCount = txtGiftCount;
    this.txtGiftDesc = txtGiftDesc;
    this.txtGiftUserName = txtGiftUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndOfStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndOfStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; attaching is done just below
    // when requested.
    View root = inflater.inflate(R.layout.item_end_of_stream, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndOfStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // A break jumps over the return, so a missing view always leads to the throw below and never
    // to a half-filled holder.
    missingId: {
      id = R.id.ivGiftImage;
      CircleImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivGiftUser;
      CircleImageView ivGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftUser == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txtGiftDesc;
      TextView txtGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftDesc == null) {
        break missingId;
      }

      id = R.id.txtGiftUserName;
      TextView txtGiftUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftUserName == null) {
        break missingId;
      }

      // The root has to be a CardView; any other root class throws ClassCastException here.
      return new ItemEndOfStreamBinding((CardView) rootView, ivGiftImage, ivGiftUser, txtGiftCount,
          txtGiftDesc, txtGiftUserName);
    }
    // Example: with txtGiftDesc missing, id still holds R.id.txtGiftDesc, and its resource name is
    // added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
