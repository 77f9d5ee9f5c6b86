/*
 * Holds typed references to the views of the fragment_withdraw layout: a withdraw button, three
 * text inputs, the header include, a history container and list, and two labels. Callers reach the
 * views through these fields instead of looking them up by id. Every static inflate and bind
 * method ends in the data-binding runtime with that same layout id. The runtime returns a subclass
 * instance, and that subclass fills these fields through the protected constructor.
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

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final EditText etname;

  /**
   * This is the binding object of the included header layout, not a plain view, so the header's
   * views and setters are reached through its own members.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiamond;

  /**
   * Subclasses call this after locating every view. _localFieldCount tells the base class how many
   * observed fields it tracks for change callbacks.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnWithdraw, EditText etBank, EditText etBankNo, EditText etname,
      LayoutHeaderBinding includedLayout, LinearLayout llHistory, RecyclerView rvHistory,
      TextView tvDesc, TextView tvDiamond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.etBank = etBank;
    this.etBankNo = etBankNo;
    this.etname = etname;
    this.includedLayout = includedLayout;
    this.llHistory = llHistory;
    this.rvHistory = rvHistory;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_withdraw and binds it in one step. The runtime picks the binding
    // class registered for that layout id.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_withdraw layout. The base bind looks up
    // the binding for that layout id, and the result is cast to this type.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
