/*
 * Declares the data-binding type for the purchased-content layout: it holds a nested
 * LayoutHeaderBinding for an included header, a RecyclerView and a TabLayout, and leaves the
 * binding logic to a subclass. The static inflate and bind overloads all pass this layout's id to
 * ViewDataBinding's helpers, which produce the concrete binding. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPurchasedContentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding.
   */
  protected FragmentPurchasedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBinding includedLayout, RecyclerView rvContents,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.rvContents = rvContents;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentPurchasedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortest path for callers that use no custom binding component; it fills in the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedContentBinding>inflateInternal(inflater, R.layout.fragment_purchased_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentPurchasedContentBinding>inflateInternal(inflater, R.layout.fragment_purchased_content, null, false, component);
  }

  @NonNull
  public static FragmentPurchasedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout's id and casts the returned base binding to this type.
    return (FragmentPurchasedContentBinding)bind(component, view, R.layout.fragment_purchased_content);
  }
}
