/*
 * Exposes btnNext, the one view with an id on the rejected-photo sheet, as a field filled by the
 * protected constructor. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those pass R.layout.bottom_nudity_error to
 * ViewDataBinding, so the library returns the concrete binding for that layout, cast to this type.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for bottom_nudity_error, the sheet shown when a photo is rejected; the layout
 * declares no variables.
 */
public abstract class BottomNudityErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  /**
   * _localFieldCount is the number of tracked observables; BottomNudityErrorBindingImpl passes 0.
   */
  protected BottomNudityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  /**
   * A non-null root supplies LayoutParams even when attachToRoot is false.
   */
  @NonNull
  public static BottomNudityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNudityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNudityErrorBinding>inflateInternal(inflater, R.layout.bottom_nudity_error, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller places the returned root itself.
   */
  @NonNull
  public static BottomNudityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNudityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNudityErrorBinding>inflateInternal(inflater, R.layout.bottom_nudity_error, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from bottom_nudity_error.
   */
  public static BottomNudityErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNudityErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomNudityErrorBinding)bind(component, view, R.layout.bottom_nudity_error);
  }
}
