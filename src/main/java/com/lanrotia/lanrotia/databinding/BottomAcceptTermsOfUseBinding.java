/*
 * Declares the data-binding type for the bottom_accept_terms_of_use layout: six public view fields
 * plus static factories that inflate or bind that layout through ViewDataBinding. The class is
 * abstract, and the data binding library supplies the concrete subclass for the layout id. Each
 * factory without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public abstract class BottomAcceptTermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final TextView tvKvk;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMember;

  /**
   * Protected so the implementing subclass can call it. It hands the root and the local field
   * count to ViewDataBinding, then stores the views the subclass has already found.
   */
  protected BottomAcceptTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbAccept, TextView tvKvk, TextView tvPrivacy, TextView tvTitle,
      TextView txtMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbAccept = cbAccept;
    this.tvKvk = tvKvk;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.txtMember = txtMember;
  }

  /**
   * Honours attachToRoot through inflateInternal, and root also supplies the layout params for the
   * inflated view.
   */
  @NonNull
  public static BottomAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomAcceptTermsOfUseBinding>inflateInternal(inflater, R.layout.bottom_accept_terms_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static BottomAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached with no parent, because the deprecated twin passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomAcceptTermsOfUseBinding>inflateInternal(inflater, R.layout.bottom_accept_terms_of_use, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from bottom_accept_terms_of_use. The cast
   * holds because the layout id selects this type.
   */
  public static BottomAcceptTermsOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomAcceptTermsOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomAcceptTermsOfUseBinding)bind(component, view, R.layout.bottom_accept_terms_of_use);
  }
}
