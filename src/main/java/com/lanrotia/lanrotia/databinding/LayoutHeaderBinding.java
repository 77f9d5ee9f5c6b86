/*
 * Declares the data-binding holder for layout_header: four view fields plus three bindable string
 * properties whose setters are abstract, so a concrete subclass supplies the code that pushes
 * values into the views. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_header, and each bind overload ends in ViewDataBinding's bind with the same
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public abstract class LayoutHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final TextView tvSubTitle;

  public final TextView tvTitleCenter;

  public final TextView tvTitleStart;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitleCenter;

  @Bindable
  protected String mTitleStart;

  protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, TextView tvSubTitle, TextView tvTitleCenter,
      TextView tvTitleStart) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleStart = tvTitleStart;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitleCenter(@Nullable String titleCenter);

  @Nullable
  public String getTitleCenter() {
    return mTitleCenter;
  }

  public abstract void setTitleStart(@Nullable String titleStart);

  @Nullable
  public String getTitleStart() {
    return mTitleStart;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), so callers of this overload
    // never choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight to the library, which
    // decides whether the root is added to the parent.
    return ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, null, false, component);
  }

  public static LayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.layout_header so the library builds the binding for this layout from the
    // given view, and the result is cast to this abstract type.
    return (LayoutHeaderBinding)bind(component, view, R.layout.layout_header);
  }
}
