/*
 * Exposes the fragment_change_phone_number views as final fields: the save button, a country code
 * picker, the phone EditText with its LinearLayout row, and the header binding. Its inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind, keyed by this layout id. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent(), so the
 * one-argument and three-argument forms are the ones callers normally use.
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

/**
 * Data-binding base for fragment_change_phone_number; includedLayout is the shared layout_header
 * binding.
 */
public abstract class FragmentChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  /**
   * Country code picker from the com.hbb20 library, held as its own view beside etPhoneNumber
   * rather than inside it.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Header binding for layout_header; the subclass casts it from bindings slot 1.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * Row that holds the picker and the phone field, exposed so callers can reach the container
   * itself.
   */
  @NonNull
  public final LinearLayout llNumber;

  /**
   * Field order here follows the parameter list, not the layout; the subclass supplies each view
   * already cast from its bindings array.
   */
  protected FragmentChangePhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, CountryCodePicker ccp, EditText etPhoneNumber,
      LayoutHeaderBinding includedLayout, LinearLayout llNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.includedLayout = includedLayout;
    this.llNumber = llNumber;
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set as the DataBindingUtil default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the new tree is added to
    // root.
    return ViewDataBinding.<FragmentChangePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root still has to be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentChangePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_change_phone_number, null, false, component);
  }

  public static FragmentChangePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be a fragment_change_phone_number root; the cast depends on bind
    // returning this layout's binding.
    return (FragmentChangePhoneNumberBinding)bind(component, view, R.layout.fragment_change_phone_number);
  }
}
