/*
 * Holds typed references to the eleven views of fragment_my_profile: the profile image, name, id
 * and description labels, two lists, and the tappable menu, edit and gains entries. Static
 * factories either inflate R.layout.fragment_my_profile through ViewDataBinding.inflateInternal or
 * bind an existing view. The runtime returns the concrete subclass it maps to that layout id.
 * Fields are final and assigned once by the constructor, so callers use them instead of searching
 * the tree for ids.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding base for fragment_my_profile: the signed-in user's photos, name, id, about text,
 * moments and the menu, edit and gains entries.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditPhots;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Typed as CircleImageView, so code that loads the profile picture can use that class's own
   * methods as well as ImageView's.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout llGains;

  @NonNull
  public final LinearLayout llMomentsTitle;

  /**
   * rvMoments and rvPhotos are separate lists, so each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvMoments;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEditAbout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Only the concrete subclass calls this, passing views in this parameter order; _localFieldCount
   * is how many observed fields the runtime tracks.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditPhots, ImageView ivMenu, CircleImageView ivProfile, LinearLayout llGains,
      LinearLayout llMomentsTitle, RecyclerView rvMoments, RecyclerView rvPhotos,
      TextView tvDescription, TextView tvEditAbout, TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditPhots = ivEditPhots;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.llGains = llGains;
    this.llMomentsTitle = llMomentsTitle;
    this.rvMoments = rvMoments;
    this.rvPhotos = rvPhotos;
    this.tvDescription = tvDescription;
    this.tvEditAbout = tvEditAbout;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so both public inflate paths build
    // the binding alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters to the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned getRoot() must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate shortcuts do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must be the root of a fragment_my_profile tree, so every mapped id is
    // found.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
