/*
 * Declares the typed handle for layout fragment_blocked_users: the included header binding and a
 * RecyclerView. Every static inflate and bind overload ends at ViewDataBinding's inflateInternal
 * or bind with that same layout id. The short overloads only fill in the default binding component
 * before delegating. A subclass supplies the two views through the protected constructor.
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

public abstract class FragmentBlockedUsersBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final RecyclerView rvBlockedUsers;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The concrete
   * subclass passes 1, for the header.
   */
  protected FragmentBlockedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding includedLayout, RecyclerView rvBlockedUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.rvBlockedUsers = rvBlockedUsers;
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockedUsersBinding>inflateInternal(inflater, R.layout.fragment_blocked_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes no parent and attachToRoot false. The
    // caller must add the returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockedUsersBinding>inflateInternal(inflater, R.layout.fragment_blocked_users, null, false, component);
  }

  public static FragmentBlockedUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockedUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id on the given view.
    // The cast assumes that class extends this one.
    return (FragmentBlockedUsersBinding)bind(component, view, R.layout.fragment_blocked_users);
  }
}
