/*
 * Holds typed references to the eight views of fragment_messages: a search field, a message list
 * inside a swipe-to-refresh container, two empty-state views, a balance label and a button. Static
 * factories either inflate R.layout.fragment_messages through ViewDataBinding.inflateInternal or
 * bind an existing view. In both cases the runtime returns the concrete subclass it maps to that
 * layout id. The fields are final and assigned once, so callers reach views through them rather
 * than searching the tree.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_messages: search field, message list, empty state and balance.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnShow;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * Called only by the concrete subclass with the views it found by id; _localFieldCount is the
   * number of observed fields the runtime tracks.
   */
  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnShow, EditText etSearch, LinearLayout llEmpty, LinearLayout llMarket,
      RecyclerView rvMessages, SwipeRefreshLayout swipeRefreshLayout, TextView tvBalance,
      TextView tvEmptyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.llMarket = llMarket;
    this.rvMessages = rvMessages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component from DataBindingUtil and forwards to the four-argument
    // overload, so both entry points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout parameters unless attachToRoot is true; in either case the
    // returned binding's getRoot() is the inflated layout.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller is responsible for adding
    // getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  public static FragmentMessagesBinding bind(@NonNull View view) {
    // Same default-component lookup as the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must already be the root of a fragment_messages tree, so the ids the
    // subclass maps are present.
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}
