/*
 * Binds the bottom_video_users layout to a close icon, a RelativeLayout for the empty-search state
 * and a search RecyclerView. inflate creates the tree and hands its root to bind. bind resolves
 * the three views in a fixed order, and the first one it cannot find aborts the whole binding.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * Holds one reference per bound view, so a screen can toggle rlEmptySearch and fill rvSearch
 * without calling findViewById again.
 */
public final class BottomVideoUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseVideoList;

  @NonNull
  public final RelativeLayout rlEmptySearch;

  @NonNull
  public final RecyclerView rvSearch;

  private BottomVideoUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseVideoList, @NonNull RelativeLayout rlEmptySearch,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.ivCloseVideoList = ivCloseVideoList;
    this.rlEmptySearch = rlEmptySearch;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVideoUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVideoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params here; attachment happens separately through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_video_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVideoUsersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivCloseVideoList, rlEmptySearch, rvSearch. If both rlEmptySearch
    // and rvSearch are missing, id still holds R.id.rlEmptySearch at the break, so the message
    // names only that one.
    missingId: {
      id = R.id.ivCloseVideoList;
      ImageView ivCloseVideoList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideoList == null) {
        break missingId;
      }

      id = R.id.rlEmptySearch;
      RelativeLayout rlEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptySearch == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomVideoUsersBinding((ConstraintLayout) rootView, ivCloseVideoList,
          rlEmptySearch, rvSearch);
    }
    // The message carries the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
