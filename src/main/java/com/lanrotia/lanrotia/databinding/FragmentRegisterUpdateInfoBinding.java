/*
 * Declares the data-binding type for the fragment_register_update_info layout, exposing its views
 * as final fields. It builds on ViewDataBinding rather than the plain ViewBinding interface. The
 * four inflate overloads and two bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with this layout id. Each non-deprecated overload forwards to its deprecated counterpart,
 * filling the component with DataBindingUtil.getDefaultComponent().
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.GravityImageRadioButton;
import com.hbb20.CountryCodePicker;

import xyz.valnelix.imageradiobutton.GravityRadioGroup;

/**
 * Abstract, so it cannot be created with new; callers get instances only through the static
 * inflate and bind methods, typed as this class.
 */
public abstract class FragmentRegisterUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CountryCodePicker ccpLocation;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNumberNotEmpty;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GravityImageRadioButton ivIamMan;

  @NonNull
  public final GravityImageRadioButton ivIamWoman;

  /**
   * Two different classes share the simple name GravityImageRadioButton. ivIamMan and ivIamWoman
   * use the imported class from the app's util package, while ivMan, ivTogether and ivwoman use
   * the library class. The library class is written fully qualified because only one of the two
   * can be imported.
   */
  @NonNull
  public final xyz.valnelix.imageradiobutton.GravityImageRadioButton ivMan;

  @NonNull
  public final xyz.valnelix.imageradiobutton.GravityImageRadioButton ivTogether;

  @NonNull
  public final ImageView ivUsernameStatus;

  @NonNull
  public final xyz.valnelix.imageradiobutton.GravityImageRadioButton ivwoman;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberNotEmpty;

  @NonNull
  public final LinearLayout llUsernameBack;

  @NonNull
  public final GravityRadioGroup myRadioGrup;

  @NonNull
  public final GravityRadioGroup radioGrup;

  @NonNull
  public final TextView tvUsernameStatus;

  @NonNull
  public final TextView tvtvCancel;

  /**
   * The first three arguments go to the ViewDataBinding constructor before any field is assigned;
   * the remaining view arguments fill the final fields one for one.
   */
  protected FragmentRegisterUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnSave, CountryCodePicker ccp,
      CountryCodePicker ccpLocation, DatePicker datePicker, EditText etDate,
      EditText etNumberNotEmpty, EditText etPhoneNumber, EditText etUserName, ImageView imageView,
      GravityImageRadioButton ivIamMan, GravityImageRadioButton ivIamWoman,
      xyz.valnelix.imageradiobutton.GravityImageRadioButton ivMan,
      xyz.valnelix.imageradiobutton.GravityImageRadioButton ivTogether, ImageView ivUsernameStatus,
      xyz.valnelix.imageradiobutton.GravityImageRadioButton ivwoman, LinearLayout llNumber,
      LinearLayout llNumberNotEmpty, LinearLayout llUsernameBack, GravityRadioGroup myRadioGrup,
      GravityRadioGroup radioGrup, TextView tvUsernameStatus, TextView tvtvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.ccpLocation = ccpLocation;
    this.datePicker = datePicker;
    this.etDate = etDate;
    this.etNumberNotEmpty = etNumberNotEmpty;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserName = etUserName;
    this.imageView = imageView;
    this.ivIamMan = ivIamMan;
    this.ivIamWoman = ivIamWoman;
    this.ivMan = ivMan;
    this.ivTogether = ivTogether;
    this.ivUsernameStatus = ivUsernameStatus;
    this.ivwoman = ivwoman;
    this.llNumber = llNumber;
    this.llNumberNotEmpty = llNumberNotEmpty;
    this.llUsernameBack = llUsernameBack;
    this.myRadioGrup = myRadioGrup;
    this.radioGrup = radioGrup;
    this.tvUsernameStatus = tvUsernameStatus;
    this.tvtvCancel = tvtvCancel;
  }

  @NonNull
  public static FragmentRegisterUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated overload called with the default component; attachment follows
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root according to attachToRoot and returns the
    // binding for it. The explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<FragmentRegisterUpdateInfoBinding>inflateInternal(inflater, R.layout.fragment_register_update_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component, so the caller must
    // place the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the inflated tree detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentRegisterUpdateInfoBinding>inflateInternal(inflater, R.layout.fragment_register_update_info, null, false, component);
  }

  public static FragmentRegisterUpdateInfoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, the same result as the deprecated
    // overload given that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUpdateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for this view against the layout id. Its
    // result is cast to this type, which requires the view to come from
    // fragment_register_update_info.
    return (FragmentRegisterUpdateInfoBinding)bind(component, view, R.layout.fragment_register_update_info);
  }
}
