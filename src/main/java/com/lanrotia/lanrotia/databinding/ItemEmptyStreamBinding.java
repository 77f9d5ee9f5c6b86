/*
 * Wraps the item_empty_stream layout with view binding, so a caller gets typed references to its
 * badge, action icons, profile image and text views in one object. inflate creates the view tree
 * and optionally adds it to a parent, then always delegates to bind. bind looks up ten required
 * children by id in a fixed order and builds the holder only when all are present. A CardView root
 * is required, and a missing child ends bind with a NullPointerException naming the first id that
 * was not found.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.CustomUserBadgeView;

/**
 * Holds the views of the item_empty_stream layout, a user card shown when no stream is live.
 */
public final class ItemEmptyStreamBinding implements ViewBinding {
  /**
   * Private so getRoot can return it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomUserBadgeView customBadgeView;

  @NonNull
  public final ImageView ivCanCamera;

  @NonNull
  public final ImageView ivCanPhone;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvStateAvelable;

  @NonNull
  public final TextView tvStateBusy;

  /**
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private ItemEmptyStreamBinding(@NonNull CardView rootView,
      @NonNull CustomUserBadgeView customBadgeView, @NonNull ImageView ivCanCamera,
      @NonNull ImageView ivCanPhone, @NonNull ImageView ivMessage,
      @NonNull ImageView ivProfileImage, @NonNull TextView tvCountry, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvStateAvelable,
      @NonNull TextView tvStateBusy) {
    this.rootView = rootView;
    this.customBadgeView = customBadgeView;
    this.ivCanCamera = ivCanCamera;
    this.ivCanPhone = ivCanPhone;
    this.ivMessage = ivMessage;
    this.ivProfileImage = ivProfileImage;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvStateAvelable = tvStateAvelable;
    this.tvStateBusy = tvStateBusy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot is false so the add
    // can be done below on request.
    View root = inflater.inflate(R.layout.item_empty_stream, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Any break skips the constructor call, so a binding exists only with all ten views found;
    // falling out of the block always reaches the throw.
    missingId: {
      id = R.id.customBadgeView;
      // The type comes from the variable, so a view with this id but of another class fails with a
      // ClassCastException rather than a null.
      CustomUserBadgeView customBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (customBadgeView == null) {
        break missingId;
      }

      id = R.id.ivCanCamera;
      ImageView ivCanCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCanCamera == null) {
        break missingId;
      }

      id = R.id.ivCanPhone;
      ImageView ivCanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCanPhone == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvStateAvelable;
      TextView tvStateAvelable = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAvelable == null) {
        break missingId;
      }

      id = R.id.tvStateBusy;
      TextView tvStateBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBusy == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; otherwise a ClassCastException is thrown here
      // after all lookups succeeded.
      return new ItemEmptyStreamBinding((CardView) rootView, customBadgeView, ivCanCamera,
          ivCanPhone, ivMessage, ivProfileImage, tvCountry, tvName, tvOnline, tvStateAvelable,
          tvStateBusy);
    }
    // Lookups run in order, so only the first missing view is reported; if tvCountry and tvName
    // were both absent, the message names tvCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
