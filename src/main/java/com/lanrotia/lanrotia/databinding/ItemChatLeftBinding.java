/*
 * Gives typed access to the eight named children of the item_chat_left layout, whose root is a
 * LinearLayout: two images, a profile picture, a message container and four text views. inflate
 * creates the layout and passes its root to bind. bind looks each id up in declaration order and
 * builds the binding through the private constructor only if all are present. The first missing id
 * stops the lookups and is reported in a NullPointerException. A layout edit that drops or renames
 * one of these views therefore fails at bind time, not later when a field is read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTranslate;

  @NonNull
  public final ImageView ivGift;

  /**
   * CircleImageView comes from the de.hdodenhof library; bind needs the view with this id to be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslatedText;

  private ItemChatLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnTranslate,
      @NonNull ImageView ivGift, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout llMessage, @NonNull TextView tvDate, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvTranslatedText) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.ivGift = ivGift;
    this.ivProfile = ivProfile;
    this.llMessage = llMessage;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTranslatedText = tvTranslatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView adds it,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnTranslate is checked first, so it is the id reported when several views are missing at
      // once.
      id = R.id.btnTranslate;
      ImageView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTranslatedText;
      TextView tvTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with another root type throws
      // ClassCastException here even after every child was found.
      return new ItemChatLeftBinding((LinearLayout) rootView, btnTranslate, ivGift, ivProfile,
          llMessage, tvDate, tvText, tvTime, tvTranslatedText);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
