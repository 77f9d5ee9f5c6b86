/*
 * Gives typed access to the two views of the item_goals row. Either inflate overload creates the
 * row and passes its root to bind. bind looks up checkDiamond and ivGoalsGift below that root and
 * wraps them, with the root, in one immutable holder. If either view is missing, bind throws a
 * NullPointerException that names it, and a root that is not a LinearLayout fails the cast.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * Holds the views of the item_goals layout: a selectable goal label and its gift image.
 */
public final class ItemGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkDiamond;

  @NonNull
  public final ImageView ivGoalsGift;

  private ItemGoalsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkDiamond,
      @NonNull ImageView ivGoalsGift) {
    this.rootView = rootView;
    this.checkDiamond = checkDiamond;
    this.ivGoalsGift = ivGoalsGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root have nothing to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the LayoutParams, and the inflater
    // returns the row itself rather than parent. The addView below attaches it by hand, so bind
    // always gets the row. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkDiamond;
      CheckBox checkDiamond = ViewBindings.findChildViewById(rootView, id);
      if (checkDiamond == null) {
        break missingId;
      }

      id = R.id.ivGoalsGift;
      ImageView ivGoalsGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalsGift == null) {
        break missingId;
      }

      return new ItemGoalsBinding((LinearLayout) rootView, checkDiamond, ivGoalsGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
