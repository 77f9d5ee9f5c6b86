/*
 * Binds the item_edit_photo layout, a RelativeLayout holding an image, a remove icon and a text
 * view, to typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * ivImage, ivRemove and tvWaitApproved as children but takes rlMain from the root directly,
 * because ViewBindings.findChildViewById searches only the root's children. A missing child stops
 * bind with an exception naming its id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ItemEditPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvWaitApproved;

  private ItemEditPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull ImageView ivRemove,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvWaitApproved) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.rlMain = rlMain;
    this.tvWaitApproved = tvWaitApproved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for rlMain, so the failure message can only name ivImage, ivRemove or
      // tvWaitApproved.
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root layout itself is rlMain
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException even when tvWaitApproved is missing.
      id = R.id.tvWaitApproved;
      TextView tvWaitApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitApproved == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rlMain, so getRoot() and rlMain
      // return the same object.
      return new ItemEditPhotoBinding((RelativeLayout) rootView, ivImage, ivRemove, rlMain,
          tvWaitApproved);
    }
    // id still holds the last id assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
