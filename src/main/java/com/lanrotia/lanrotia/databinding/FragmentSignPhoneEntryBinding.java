/*
 * Declares typed references to the fragment_sign_phone_entry layout: a next button, a country code
 * picker, phone and email fields with their containers, and an included header exposed as a nested
 * LayoutHeaderBinding. The class is abstract. Instances come from the static inflate and bind
 * factories, which pass the layout ID to the data binding runtime and cast what it returns. The
 * deprecated overloads differ only in accepting an explicit component.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class FragmentSignPhoneEntryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * A nested binding rather than a plain view, so the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  @NonNull
  public final LinearLayout llEmailEntry;

  @NonNull
  public final LinearLayout llNumber;

  /**
   * The concrete class passes 1 here, reserving one observed-field index for includedLayout.
   */
  protected FragmentSignPhoneEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, CountryCodePicker ccp, EditText etEmail,
      EditText etPhoneNumber, LayoutHeaderBinding includedLayout, LinearLayout llEmailEntry,
      LinearLayout llNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.includedLayout = includedLayout;
    this.llEmailEntry = llEmailEntry;
    this.llNumber = llNumber;
  }

  @NonNull
  public static FragmentSignPhoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload: it behaves like the plain one above but uses the caller's component
   * instead of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentSignPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignPhoneEntryBinding>inflateInternal(inflater, R.layout.fragment_sign_phone_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSignPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignPhoneEntryBinding>inflateInternal(inflater, R.layout.fragment_sign_phone_entry, null, false, component);
  }

  /**
   * view must be the root of a fragment_sign_phone_entry layout for the cast below to succeed.
   */
  public static FragmentSignPhoneEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignPhoneEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignPhoneEntryBinding)bind(component, view, R.layout.fragment_sign_phone_entry);
  }
}
