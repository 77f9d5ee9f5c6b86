/*
 * Wraps the item_message layout in an object that holds ten typed child views and a
 * SwipeRevealLayout root. The inflate overloads build the tree and hand it to bind, which finds
 * every required child by id before calling the private constructor. Callers then reach the views
 * through the public fields and getRoot. If any of the ten is absent, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.SwipeLayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind. It is kept private and handed out only through
   * getRoot with its SwipeRevealLayout type.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RelativeLayout foregroundContainer;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final RelativeLayout rlUnreadCount;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments are positional, and five are TextViews and two are RelativeLayouts. A swap at the
   * call in bind would compile and silently attach the wrong views to the fields.
   */
  private ItemMessageBinding(@NonNull SwipeRevealLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull RelativeLayout foregroundContainer, @NonNull CircleImageView ivProfile,
      @NonNull ImageView ivVerify, @NonNull RelativeLayout rlUnreadCount,
      @NonNull TextView tvRemove, @NonNull TextView tvText, @NonNull TextView tvTextTime,
      @NonNull TextView tvUnreadCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.foregroundContainer = foregroundContainer;
    this.ivProfile = ivProfile;
    this.ivVerify = ivVerify;
    this.rlUnreadCount = rlUnreadCount;
    this.tvRemove = tvRemove;
    this.tvText = tvText;
    this.tvTextTime = tvTextTime;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while false keeps it
    // from adding the view itself. Attaching is left to the branch below, so it happens at most
    // once.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flDelete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.foregroundContainer;
      RelativeLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The assignment casts the found view to CircleImageView. A view with this id of another
      // type throws ClassCastException instead of leading to the missing-view message.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.rlUnreadCount;
      RelativeLayout rlUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextTime;
      TextView tvTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the layout's root to be a
      // SwipeRevealLayout, otherwise ClassCastException is thrown here.
      return new ItemMessageBinding((SwipeRevealLayout) rootView, flDelete, foregroundContainer,
          ivProfile, ivVerify, rlUnreadCount, tvRemove, tvText, tvTextTime, tvUnreadCount,
          tvUserName);
    }
    // id holds the lookup that failed, since it is set before each search. If both tvText and
    // tvUserName were missing, only tvText would be named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
