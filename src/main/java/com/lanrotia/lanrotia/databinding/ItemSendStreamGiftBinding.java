/*
 * Binds the item_send_stream_gift layout: a CardView with two circular images, a LinearLayout
 * container and three TextViews for gift count, description and user name. The inflate overloads
 * create the view, and bind resolves the six children by id in order. bind throws a
 * NullPointerException naming the first missing id, so every field on a returned binding is set.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSendStreamGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivGiftImage;

  @NonNull
  public final CircleImageView ivGiftUser;

  /**
   * The container itself is exposed, not only its children. ItemSendStreamPrsGiftBinding uses the
   * same id name, but each binding searches only within its own root, so the two never pick up
   * each other's view.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtGiftDesc;

  @NonNull
  public final TextView txtGiftUserName;

  private ItemSendStreamGiftBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivGiftImage, @NonNull CircleImageView ivGiftUser,
      @NonNull LinearLayout linearLayout8, @NonNull TextView txtGiftCount,
      @NonNull TextView txtGiftDesc, @NonNull TextView txtGiftUserName) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftUser = ivGiftUser;
    this.linearLayout8 = linearLayout8;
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
  public static ItemSendStreamGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendStreamGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView then attaches only when attachToParent is true,
    // and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_send_stream_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendStreamGiftBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. Example: if txtGiftCount is missing, ivGiftImage, ivGiftUser
    // and linearLayout8 were already found, the fourth lookup breaks out, and the message names
    // txtGiftCount.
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

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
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

      // The two CircleImageViews and three TextViews share types, so only this argument order ties
      // each view to the right field.
      return new ItemSendStreamGiftBinding((CardView) rootView, ivGiftImage, ivGiftUser,
          linearLayout8, txtGiftCount, txtGiftDesc, txtGiftUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
