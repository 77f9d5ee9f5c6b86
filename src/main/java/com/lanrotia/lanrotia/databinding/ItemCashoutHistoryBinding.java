/*
 * Declares the typed binding for the item_cashout_history data-binding layout: three TextView
 * fields and static factories, while a concrete subclass supplies the binding logic. Every inflate
 * and bind overload ends in a ViewDataBinding helper that picks the implementation from the layout
 * id. The overloads without a component argument pass DataBindingUtil's default component instead.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public abstract class ItemCashoutHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the three views
   * arrive already looked up by the subclass.
   */
  protected ItemCashoutHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCredit, TextView tvDate, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCredit = tvCredit;
    this.tvDate = tvDate;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_cashout_history and returns the binding registered
    // for that layout; the type argument fixes the return type.
    return ViewDataBinding.<ItemCashoutHistoryBinding>inflateInternal(inflater, R.layout.item_cashout_history, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, with no parent and no attaching.
    return ViewDataBinding.<ItemCashoutHistoryBinding>inflateInternal(inflater, R.layout.item_cashout_history, null, false, component);
  }

  public static ItemCashoutHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashoutHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind maps the view and layout id to a binding instance. The cast holds as
    // long as that layout is mapped to a subclass of this type.
    return (ItemCashoutHistoryBinding)bind(component, view, R.layout.item_cashout_history);
  }
}
