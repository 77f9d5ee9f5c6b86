/*
 * Declares the typed data-binding handle for the activity_main layout, with one final field per
 * view that has an id and static inflate and bind entry points. The constructor only stores views
 * that a subclass has already found; ActivityMainBindingImpl does that lookup and passes them in.
 * Every static method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_main. The shorter overloads fill in DataBindingUtil's default component when
 * the caller gives none.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;
import de.markusfisch.android.cameraview.widget.CameraView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bnstext;

  @NonNull
  public final BottomNavigationView btmNavigation;

  @NonNull
  public final CircleImageView callerProfileIv;

  @NonNull
  public final TextView callerUsernameTv;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView customRcv;

  @NonNull
  public final ExtendedFloatingActionButton giftBtn;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivDeny;

  @NonNull
  public final ImageView ivLiveBottom;

  @NonNull
  public final ImageView ivStartNewStream;

  @NonNull
  public final ImageView ivWomanInRandom;

  @NonNull
  public final LinearLayout llIncall;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mains;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the only subclass
   * shown passes 0. Each view argument is stored exactly as given.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bnstext, BottomNavigationView btmNavigation, CircleImageView callerProfileIv,
      TextView callerUsernameTv, CameraView cameraView, FrameLayout container,
      RecyclerView customRcv, ExtendedFloatingActionButton giftBtn, ImageView ivAccept,
      ImageView ivDeny, ImageView ivLiveBottom, ImageView ivStartNewStream,
      ImageView ivWomanInRandom, LinearLayout llIncall, ConstraintLayout main,
      RelativeLayout mains, RelativeLayout relativeLayout2, RelativeLayout rlLoading,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnstext = bnstext;
    this.btmNavigation = btmNavigation;
    this.callerProfileIv = callerProfileIv;
    this.callerUsernameTv = callerUsernameTv;
    this.cameraView = cameraView;
    this.container = container;
    this.customRcv = customRcv;
    this.giftBtn = giftBtn;
    this.ivAccept = ivAccept;
    this.ivDeny = ivDeny;
    this.ivLiveBottom = ivLiveBottom;
    this.ivStartNewStream = ivStartNewStream;
    this.ivWomanInRandom = ivWomanInRandom;
    this.llIncall = llIncall;
    this.main = main;
    this.mains = mains;
    this.relativeLayout2 = relativeLayout2;
    this.rlLoading = rlLoading;
    this.tvType = tvType;
  }

  /**
   * Inflates into root and attaches the result when attachToRoot is true. Passing
   * DataBindingUtil's default component keeps any app-wide DataBindingComponent in effect.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the component. This method and its
   * two-argument sibling are where every inflate path ends, and both call inflateInternal with
   * this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Builds a binding with no parent, suited to an Activity that calls setContentView(getRoot()).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for the given view under R.layout.activity_main and casts it to this
   * type. The component may be null.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
