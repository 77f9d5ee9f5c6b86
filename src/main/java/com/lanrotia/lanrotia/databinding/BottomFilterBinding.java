/*
 * Declares the data-binding form of the bottom_filter layout as an abstract ViewDataBinding that
 * holds its ten id-bearing views as final fields. The static inflate and bind methods either
 * inflate the layout or wrap an existing view. They then pass it to ViewDataBinding, which
 * resolves the concrete binding for R.layout.bottom_filter and returns it as this type. Overloads
 * without a component argument delegate to DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads take an explicit component.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import it.mirko.rangeseekbar.RangeSeekBar;

import xyz.valnelix.imageradiobutton.GravityImageRadioButton;

/**
 * A binding class for layouts, allowing direct references to 'views' with IDs.
 */
public abstract class BottomFilterBinding extends ViewDataBinding {
  /**
   * Every view field is filled once by the subclass constructor, which gets the views from the
   * binding array built when the layout is mapped.
   */
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final GravityImageRadioButton ivMan;

  @NonNull
  public final GravityImageRadioButton ivTogether;

  @NonNull
  public final GravityImageRadioButton ivwoman;

  @NonNull
  public final RangeSeekBar rangeAge;

  @NonNull
  public final LinearLayout rlFilter;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final RelativeLayout vvClose;

  /**
   * Protected so only the generated subclass creates instances. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected BottomFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialButton btnFilter, @NonNull CountryCodePicker ccp, @NonNull EditText etUserName,
      @NonNull GravityImageRadioButton ivMan, @NonNull GravityImageRadioButton ivTogether,
      @NonNull GravityImageRadioButton ivwoman, @NonNull RangeSeekBar rangeAge,
      @NonNull LinearLayout rlFilter, @NonNull TextView tvRange, @NonNull RelativeLayout vvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.ccp = ccp;
    this.etUserName = etUserName;
    this.ivMan = ivMan;
    this.ivTogether = ivTogether;
    this.ivwoman = ivwoman;
    this.rangeAge = rangeAge;
    this.rlFilter = rlFilter;
    this.tvRange = tvRange;
    this.vvClose = vvClose;
  }

  @NonNull
  public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_filter into root and then binds it. The result is
    // the concrete subclass, typed as this abstract class.
    return ViewDataBinding.<BottomFilterBinding>inflateInternal(inflater, R.layout.bottom_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed to a null parent and attachToRoot false, so the caller places getRoot() itself.
    return ViewDataBinding.<BottomFilterBinding>inflateInternal(inflater, R.layout.bottom_filter, null, false, component);
  }

  @NonNull
  public static BottomFilterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from bottom_filter, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against R.layout.bottom_filter and creates the matching
    // binding, and the cast narrows it to this type.
    return (BottomFilterBinding)bind(component, view, R.layout.bottom_filter);
  }
}
