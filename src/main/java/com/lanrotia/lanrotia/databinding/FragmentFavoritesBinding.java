/*
 * Holds typed references to the nine views of the fragment_favorites layout, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_favorites. The object returned
 * is therefore the concrete subclass the runtime maps to that layout id, never this abstract type
 * itself. The fields are final and set once in the constructor, so callers reach views through
 * them rather than searching the tree.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;

/**
 * Data-binding base for fragment_favorites: the two list tabs, their lists and the empty state.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMyFav;

  @NonNull
  public final LinearLayout llWhoFav;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvAlternative;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMyFav;

  @NonNull
  public final TextView tvWhoFav;

  /**
   * Called only by the concrete subclass, which passes in the views it found by id;
   * _localFieldCount tells the runtime how many observed fields to track for this binding.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llMyFav, LinearLayout llWhoFav, RelativeLayout rlEmpty,
      RecyclerView rvAlternative, RecyclerView rvSearch, TextView tvEmpty, TextView tvMyFav,
      TextView tvWhoFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llMyFav = llMyFav;
    this.llWhoFav = llWhoFav;
    this.rlEmpty = rlEmpty;
    this.rvAlternative = rvAlternative;
    this.rvSearch = rvSearch;
    this.tvEmpty = tvEmpty;
    this.tvMyFav = tvMyFav;
    this.tvWhoFav = tvWhoFav;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up whatever default component DataBindingUtil currently holds and delegates to the
    // four-argument overload, so both paths build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view; the
    // caller then adds getRoot() to the hierarchy itself.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and the caller must add
    // getRoot() to a hierarchy before it is shown.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate shortcuts do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view, whose tree must be the one inflated from
    // fragment_favorites for the mapped ids to line up.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
