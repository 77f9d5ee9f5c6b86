/*
 * Holds typed references for fragment_my_gifts: a tab row, a content list and the binding of an
 * included header layout. Static factories inflate R.layout.fragment_my_gifts through
 * ViewDataBinding.inflateInternal or bind an existing view. Either way, the runtime returns the
 * subclass it maps to that layout id. Unlike plain view fields, includedLayout is itself a
 * binding, so work on it runs through the subclass's rebind cycle.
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

/**
 * Data-binding base for fragment_my_gifts; includedLayout is the shared layout_header binding.
 */
public abstract class FragmentMyGiftsBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its own fields and setters are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount is passed by the subclass and counts the included header, which it observes.
   */
  protected FragmentMyGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding includedLayout, RecyclerView rvContents, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.rvContents = rvContents;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentMyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, only if attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<FragmentMyGiftsBinding>inflateInternal(inflater, R.layout.fragment_my_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentMyGiftsBinding>inflateInternal(inflater, R.layout.fragment_my_gifts, null, false, component);
  }

  public static FragmentMyGiftsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must be the root of a fragment_my_gifts tree.
    return (FragmentMyGiftsBinding)bind(component, view, R.layout.fragment_my_gifts);
  }
}
