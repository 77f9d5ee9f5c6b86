/*
 * Declares the data binding class for the fragment_balance layout: an abstract ViewDataBinding
 * whose constructor takes the root, a local field count and every bound child view. The bound
 * views include a nested LayoutHeaderBinding for an included layout. Instances come from the
 * static inflate and bind methods, which pass the layout id to the library's inflateInternal or
 * bind and cast the result to this type. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public abstract class FragmentBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  /**
   * This field is a binding object rather than a View, so the included header's own child views
   * are reached through this field's members.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance0;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalance11;

  @NonNull
  public final TextView tvBalance12;

  @NonNull
  public final TextView tvBalance13;

  @NonNull
  public final TextView tvBalance14;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvBalance3;

  @NonNull
  public final TextView tvBalance4;

  @NonNull
  public final TextView tvBalance5;

  @NonNull
  public final TextView tvBalance6;

  @NonNull
  public final TextView tvBalance7;

  @NonNull
  public final TextView tvBalance8;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView txtRandomBalance;

  @NonNull
  public final TextView txtStreamBalance;

  @NonNull
  public final View view;

  /**
   * _bindingComponent and _localFieldCount go straight to the ViewDataBinding constructor. The
   * remaining arguments are stored in field order, so callers must pass them in exactly this
   * sequence.
   */
  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, LayoutHeaderBinding includedLayout, TextView textView2,
      TextView tvBalance, TextView tvBalance0, TextView tvBalance1, TextView tvBalance11,
      TextView tvBalance12, TextView tvBalance13, TextView tvBalance14, TextView tvBalance2,
      TextView tvBalance3, TextView tvBalance4, TextView tvBalance5, TextView tvBalance6,
      TextView tvBalance7, TextView tvBalance8, TextView tvBonus, TextView txtRandomBalance,
      TextView txtStreamBalance, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.includedLayout = includedLayout;
    this.textView2 = textView2;
    this.tvBalance = tvBalance;
    this.tvBalance0 = tvBalance0;
    this.tvBalance1 = tvBalance1;
    this.tvBalance11 = tvBalance11;
    this.tvBalance12 = tvBalance12;
    this.tvBalance13 = tvBalance13;
    this.tvBalance14 = tvBalance14;
    this.tvBalance2 = tvBalance2;
    this.tvBalance3 = tvBalance3;
    this.tvBalance4 = tvBalance4;
    this.tvBalance5 = tvBalance5;
    this.tvBalance6 = tvBalance6;
    this.tvBalance7 = tvBalance7;
    this.tvBalance8 = tvBalance8;
    this.tvBonus = tvBonus;
    this.txtRandomBalance = txtRandomBalance;
    this.txtStreamBalance = txtStreamBalance;
    this.view = view;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_balance and returns the binding the library maps
    // to that layout. The type argument fixes the return type to FragmentBalanceBinding.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the deprecated overload then inflates with a null
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, null, false, component);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the component, the view and the layout
    // id, then casts its ViewDataBinding result back to this class.
    return (FragmentBalanceBinding)bind(component, view, R.layout.fragment_balance);
  }
}
