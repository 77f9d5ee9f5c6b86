/*
 * Exposes the fragment_edit_info views as final fields: name, user name, info and date text
 * fields, a gender spinner, a calendar view, the save button, and the header binding. Its inflate
 * and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_edit_info. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the plain inflate or bind.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_edit_info; includedLayout is the shared layout_header binding.
 */
public abstract class FragmentEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  /**
   * Date text field; vvCalendar is a separate view next to it, not part of this field.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUserName;

  /**
   * Header binding for layout_header, cast by the subclass from bindings slot 1.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * Gender selector; which items it holds comes from code or layout that fills it, not from this
   * binding.
   */
  @NonNull
  public final Spinner spGender;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View vvCalendar;

  /**
   * Fields are assigned in parameter order; the subclass maps eight bindings slots onto these
   * parameters.
   */
  protected FragmentEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, EditText etDate, EditText etInfo, EditText etName,
      EditText etUserName, LayoutHeaderBinding includedLayout, Spinner spGender, View vvCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etUserName = etUserName;
    this.includedLayout = includedLayout;
    this.spGender = spGender;
    this.vvCalendar = vvCalendar;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent(), which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentEditInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate through the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentEditInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_info, null, false, component);
  }

  public static FragmentEditInfoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_edit_info tree for the cast to hold.
    return (FragmentEditInfoBinding)bind(component, view, R.layout.fragment_edit_info);
  }
}
