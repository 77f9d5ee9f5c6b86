/*
 * Declares typed references to the views of fragment_user_profile and the static methods that
 * build a binding for that layout. The fields are final and set once in the protected constructor,
 * which a subclass calls with views it has already found, so they are filled before any caller
 * sees the object. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_user_profile; the short forms add the default DataBindingComponent from
 * DataBindingUtil. bind works on a view that is already inflated instead of creating one.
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
import com.lanrotia.lanrotia.util.CustomBadgeView;
import com.lanrotia.lanrotia.util.ToggleImageButton;

/**
 * Data-binding base for fragment_user_profile: photos, status, call buttons, badges and moments of
 * another user.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * Like every field below, set exactly once in the constructor and never reassigned.
   */
  @NonNull
  public final CustomBadgeView customLineStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ToggleImageButton ivLikeSmall;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivOverlayTop;

  @NonNull
  public final ImageView ivStreamGift;

  @NonNull
  public final LinearLayout llMemberLevelTitle;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMomentsTitle;

  @NonNull
  public final LinearLayout llUserProfileUp;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final LinearLayout llVoiceCall;

  @NonNull
  public final RecyclerView rvMoments;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvStateAvelable;

  @NonNull
  public final TextView tvStateBusy;

  /**
   * Views arrive by position, so this parameter order must match the argument order in the
   * subclass; with seven ImageViews, six LinearLayouts and five TextViews, a mismatch still
   * compiles and silently swaps views of the same type.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBadgeView customLineStatus, ImageView ivBack, ImageView ivDots, ImageView ivGift,
      ToggleImageButton ivLikeSmall, ImageView ivMask, ImageView ivOnline, ImageView ivOverlayTop,
      ImageView ivStreamGift, LinearLayout llMemberLevelTitle, LinearLayout llMessage,
      LinearLayout llMomentsTitle, LinearLayout llUserProfileUp, LinearLayout llVideoCall,
      LinearLayout llVoiceCall, RecyclerView rvMoments, RecyclerView rvPhotos,
      TextView tvDescription, TextView tvName, TextView tvOnline, TextView tvStateAvelable,
      TextView tvStateBusy) {
    // _localFieldCount is how many observable fields the base tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.customLineStatus = customLineStatus;
    this.ivBack = ivBack;
    this.ivDots = ivDots;
    this.ivGift = ivGift;
    this.ivLikeSmall = ivLikeSmall;
    this.ivMask = ivMask;
    this.ivOnline = ivOnline;
    this.ivOverlayTop = ivOverlayTop;
    this.ivStreamGift = ivStreamGift;
    this.llMemberLevelTitle = llMemberLevelTitle;
    this.llMessage = llMessage;
    this.llMomentsTitle = llMomentsTitle;
    this.llUserProfileUp = llUserProfileUp;
    this.llVideoCall = llVideoCall;
    this.llVoiceCall = llVoiceCall;
    this.rvMoments = rvMoments;
    this.rvPhotos = rvPhotos;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvStateAvelable = tvStateAvelable;
    this.tvStateBusy = tvStateBusy;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component at each call; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here; the layout id is fixed, so only the component, parent and
    // attach choice vary.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Meant for a view inflated from fragment_user_profile, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; this cast narrows it to the
    // profile binding.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
