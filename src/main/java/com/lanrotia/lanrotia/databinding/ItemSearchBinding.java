/*
 * Binds the item_search layout, a CardView row holding a custom badge view, four ImageViews and
 * six TextViews. inflate builds the view tree and bind collects all eleven children by id into
 * final public fields, so callers can set text and images without their own lookups. bind walks
 * the ids in field order and stops at the first absent one. If a layout change removes or renames
 * any of these ids, every bind of this item throws.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomUserBadgeView customBadgeView;

  @NonNull
  public final ImageView ivCanCamera;

  @NonNull
  public final ImageView ivCanPhone;

  @NonNull
  public final ImageView ivGif;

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

  @NonNull
  public final TextView txtVoiceRoom;

  private ItemSearchBinding(@NonNull CardView rootView,
      @NonNull CustomUserBadgeView customBadgeView, @NonNull ImageView ivCanCamera,
      @NonNull ImageView ivCanPhone, @NonNull ImageView ivGif, @NonNull ImageView ivProfileImage,
      @NonNull TextView tvCountry, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull TextView tvStateAvelable, @NonNull TextView tvStateBusy,
      @NonNull TextView txtVoiceRoom) {
    this.rootView = rootView;
    this.customBadgeView = customBadgeView;
    this.ivCanCamera = ivCanCamera;
    this.ivCanPhone = ivCanPhone;
    this.ivGif = ivGif;
    this.ivProfileImage = ivProfileImage;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvStateAvelable = tvStateAvelable;
    this.tvStateBusy = tvStateBusy;
    this.txtVoiceRoom = txtVoiceRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the explicit addView below attaches it
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow in field order, and id is overwritten before each so that on a break
    // it names the view not found. Example: if the layout lacked tvOnline, the first seven lookups
    // succeed, the eighth returns null and the exception names R.id.tvOnline.
    missingId: {
      id = R.id.customBadgeView;
      // The result type is inferred from the variable, so the view with this id must really be a
      // CustomUserBadgeView or the assignment throws ClassCastException.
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

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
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

      id = R.id.txtVoiceRoom;
      TextView txtVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceRoom == null) {
        break missingId;
      }

      // Several arguments share a type: four ImageViews and six TextViews. A swapped argument
      // would still compile but would wire the wrong view into a field, so this order must match
      // the constructor's parameters.
      return new ItemSearchBinding((CardView) rootView, customBadgeView, ivCanCamera, ivCanPhone,
          ivGif, ivProfileImage, tvCountry, tvName, tvOnline, tvStateAvelable, tvStateBusy,
          txtVoiceRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
