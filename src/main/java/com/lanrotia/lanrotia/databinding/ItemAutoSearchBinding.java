/*
 * Binds one item_auto_search row, a ConstraintLayout holding a circular profile image and a
 * user-name label. inflate builds the row and hands it to bind. bind finds both children by id,
 * image first, and either returns a fully populated binding or throws with the resource name of
 * the first child it could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAutoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAutoUserProfile;

  @NonNull
  public final TextView txtAutoUserName;

  private ItemAutoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAutoUserProfile, @NonNull TextView txtAutoUserName) {
    this.rootView = rootView;
    this.ivAutoUserProfile = ivAutoUserProfile;
    this.txtAutoUserName = txtAutoUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the row's own root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_auto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two lookups in order. If both ids are missing, only ivAutoUserProfile is reported, because
    // checking stops at the first null.
    missingId: {
      id = R.id.ivAutoUserProfile;
      CircleImageView ivAutoUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUserProfile == null) {
        break missingId;
      }

      id = R.id.txtAutoUserName;
      TextView txtAutoUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemAutoSearchBinding((ConstraintLayout) rootView, ivAutoUserProfile,
          txtAutoUserName);
    }
    // id holds whichever lookup failed, so the message names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
