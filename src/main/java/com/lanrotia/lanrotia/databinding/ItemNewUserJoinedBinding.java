/*
 * Inflates or wraps the item_new_user_joined layout and keeps typed references to its CardView
 * root, a badge ImageView and two TextViews. Both inflate overloads end in bind, and callers with
 * an already inflated view can call bind directly. bind looks up each child by id and throws if
 * any is absent, so a returned instance always has every field set.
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

public final class ItemNewUserJoinedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUserBadgeStream;

  @NonNull
  public final TextView txtStreamJonedUserDesc;

  @NonNull
  public final TextView txtUserStreamNames;

  private ItemNewUserJoinedBinding(@NonNull CardView rootView, @NonNull ImageView ivUserBadgeStream,
      @NonNull TextView txtStreamJonedUserDesc, @NonNull TextView txtUserStreamNames) {
    this.rootView = rootView;
    this.ivUserBadgeStream = ivUserBadgeStream;
    this.txtStreamJonedUserDesc = txtStreamJonedUserDesc;
    this.txtUserStreamNames = txtUserStreamNames;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout params. The
    // attach is done separately below, so the returned root is the item itself rather than the
    // parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_new_user_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserJoinedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. id holds the last
    // id tried, so the exception names the first missing view. Example: if ivUserBadgeStream is
    // found but txtStreamJonedUserDesc is not, id is R.id.txtStreamJonedUserDesc when the break
    // happens.
    missingId: {
      id = R.id.ivUserBadgeStream;
      ImageView ivUserBadgeStream = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBadgeStream == null) {
        break missingId;
      }

      id = R.id.txtStreamJonedUserDesc;
      TextView txtStreamJonedUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamJonedUserDesc == null) {
        break missingId;
      }

      id = R.id.txtUserStreamNames;
      TextView txtUserStreamNames = ViewBindings.findChildViewById(rootView, id);
      if (txtUserStreamNames == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; passing a root of another type
      // throws ClassCastException here.
      return new ItemNewUserJoinedBinding((CardView) rootView, ivUserBadgeStream,
          txtStreamJonedUserDesc, txtUserStreamNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
