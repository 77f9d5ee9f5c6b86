/*
 * Gives typed access to one row of the incoming gifts list: the gift image, the sender's round
 * picture (a CircleImageView) and two text views. inflate builds the row and hands its root to
 * bind. bind looks up the four views in a fixed order and returns them, with the root, in one
 * immutable holder. The first missing view stops the lookup and is the one named in the
 * NullPointerException. The root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the item_incoming_gifts_user layout: a sender, the gift and its count.
 */
public final class ItemIncomingGiftsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftName;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtGiftName;

  @NonNull
  public final TextView usernameText;

  private ItemIncomingGiftsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftName, @NonNull CircleImageView profileImage,
      @NonNull TextView txtGiftName, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.ivGiftName = ivGiftName;
    this.profileImage = profileImage;
    this.txtGiftName = txtGiftName;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingGiftsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingGiftsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the row's LayoutParams while the
    // inflater returns the row itself, not parent. The addView below then attaches it.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_incoming_gifts_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingGiftsUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // A break from this block skips the return and leaves id at the lookup that failed. For
    // example, a row lacking usernameText reaches the throw after three successful finds, with id
    // equal to R.id.usernameText.
    missingId: {
      id = R.id.ivGiftName;
      ImageView ivGiftName = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftName == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      return new ItemIncomingGiftsUserBinding((ConstraintLayout) rootView, ivGiftName, profileImage,
          txtGiftName, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
