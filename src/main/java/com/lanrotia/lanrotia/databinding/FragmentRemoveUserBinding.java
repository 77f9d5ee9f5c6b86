/*
 * Abstract binding for the fragment_remove_user layout that exposes its five views, one of them a
 * nested header binding, as public final fields. The static inflate and bind factories resolve the
 * default DataBindingComponent through DataBindingUtil and hand the layout ID to the
 * ViewDataBinding helpers, which build the concrete binding for that layout.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentRemoveUserBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final SmartMaterialSpinner spReasons;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The subclass passes in views it has already found in the layout; _localFieldCount is the
   * number of observables it watches.
   */
  protected FragmentRemoveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRemove, LayoutHeaderBinding includedLayout, LinearLayout llNumber,
      SmartMaterialSpinner spReasons, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.includedLayout = includedLayout;
    this.llNumber = llNumber;
    this.spReasons = spReasons;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static FragmentRemoveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; generics supply
    // the cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_user, null, false, component);
  }

  public static FragmentRemoveUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoveUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_remove_user; the layout ID selects which binding
    // class is built.
    return (FragmentRemoveUserBinding)bind(component, view, R.layout.fragment_remove_user);
  }
}
