/*
 * Declares the data-binding holder for the dialog_end_of_free_random layout, with a button, two
 * ImageViews and two TextViews as public fields. The static inflate and bind methods resolve the
 * layout through the data binding runtime and cast the result to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
import com.google.android.material.button.MaterialButton;

public abstract class DialogEndOfFreeRandomBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinueDialog;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCloseEndOfDialog;

  @NonNull
  public final TextView txtRandomDesc;

  @NonNull
  public final TextView txtRandomDescTwo;

  /**
   * Subclasses pass in child views they have already resolved. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected DialogEndOfFreeRandomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinueDialog, ImageView imageView4, ImageView ivCloseEndOfDialog,
      TextView txtRandomDesc, TextView txtRandomDescTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueDialog = btnContinueDialog;
    this.imageView4 = imageView4;
    this.ivCloseEndOfDialog = ivCloseEndOfDialog;
    this.txtRandomDesc = txtRandomDesc;
    this.txtRandomDescTwo = txtRandomDescTwo;
  }

  @NonNull
  public static DialogEndOfFreeRandomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEndOfFreeRandomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding for that layout.
    return (DialogEndOfFreeRandomBinding)inflateInternal(inflater, R.layout.dialog_end_of_free_random, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndOfFreeRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEndOfFreeRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the layout is inflated standalone and attached
    // to nothing.
    return (DialogEndOfFreeRandomBinding)inflateInternal(inflater, R.layout.dialog_end_of_free_random, null, false, component);
  }

  @NonNull
  public static DialogEndOfFreeRandomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEndOfFreeRandomBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given the layout ID so the runtime selects the binding for dialog_end_of_free_random
    // when wrapping the existing view.
    return (DialogEndOfFreeRandomBinding)bind(component, view, R.layout.dialog_end_of_free_random);
  }
}
