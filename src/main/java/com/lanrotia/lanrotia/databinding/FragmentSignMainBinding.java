/*
 * Declares typed references to sixteen views of the fragment_sign_main layout on top of the data
 * binding runtime, among them a SurfaceView, a LoginButton and several text links. The class is
 * abstract. Its static inflate and bind factories pass the layout ID to the data binding runtime
 * and cast the binding it returns, so callers obtain instances only through them. The plain
 * overloads supply DataBindingUtil.getDefaultComponent(), and the deprecated ones take an explicit
 * component.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.facebook.login.widget.LoginButton;

public abstract class FragmentSignMainBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor. Each holds the view found for its ID in the
   * layout.
   */
  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final ImageView btnNoneRefister;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final LoginButton fbNative;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBottomLinks;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvKvkk;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final View vvBlack;

  /**
   * _localFieldCount is the number of observable fields the concrete class tracks, and
   * FragmentSignMainBindingImpl passes 0. The remaining arguments arrive in the order the fields
   * are declared.
   */
  protected FragmentSignMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEmail, LinearLayout btnGoogle, ImageView btnNoneRefister, ImageView btnPhone,
      LoginButton fbNative, ImageView imageView, ImageView imageView3, LinearLayout linearLayout,
      LinearLayout llBottomLinks, LinearLayout llOr, SurfaceView surfaceView, TextView tvKvkk,
      TextView tvLink, TextView tvMember, TextView tvPp, View vvBlack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.btnNoneRefister = btnNoneRefister;
    this.btnPhone = btnPhone;
    this.fbNative = fbNative;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.llBottomLinks = llBottomLinks;
    this.llOr = llOr;
    this.surfaceView = surfaceView;
    this.tvKvkk = tvKvkk;
    this.tvLink = tvLink;
    this.tvMember = tvMember;
    this.tvPp = tvPp;
    this.vvBlack = vvBlack;
  }

  @NonNull
  public static FragmentSignMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The component travels with the binding through the runtime. Passing the default keeps
    // behaviour the same as the overloads without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated tree is added to root only when attachToRoot is true. root may be null only
    // when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The runtime picks the binding class from
    // R.layout.fragment_sign_main.
    return ViewDataBinding.<FragmentSignMainBinding>inflateInternal(inflater, R.layout.fragment_sign_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSignMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignMainBinding>inflateInternal(inflater, R.layout.fragment_sign_main, null, false, component);
  }

  public static FragmentSignMainBinding bind(@NonNull View view) {
    // view must be the root of a fragment_sign_main layout, or the cast in the overload below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for this layout ID.
    return (FragmentSignMainBinding)bind(component, view, R.layout.fragment_sign_main);
  }
}
