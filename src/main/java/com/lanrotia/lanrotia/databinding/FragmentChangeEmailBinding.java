/*
 * Holds the change-email screen's save button, email field and the binding of its included header,
 * all filled once by the protected constructor. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated versions. Those hand
 * R.layout.fragment_change_email to ViewDataBinding.inflateInternal. bind follows the same route
 * for a root that is already inflated.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_change_email; includedLayout is the shared layout_header binding.
 */
public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etEmail;

  /**
   * This is a nested binding rather than a view, so the header's own views are reached through it
   * and not on this class.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * FragmentChangeEmailBindingImpl passes a _localFieldCount of 1, because it tracks
   * includedLayout as local field 0.
   */
  protected FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, EditText etEmail, LayoutHeaderBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.includedLayout = includedLayout;
  }

  /**
   * A non-null root supplies LayoutParams even when attachToRoot is false.
   */
  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from fragment_change_email.
   */
  public static FragmentChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeEmailBinding)bind(component, view, R.layout.fragment_change_email);
  }
}
