/*
 * Declares the data-binding type for the bottom_campaign layout, holding six views as public
 * fields and offering static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or the library's bind with the bottom_campaign layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomCampaignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinueCampaign;

  @NonNull
  public final ImageView icCloseCampaignDialog;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Despite the txt prefix, this field is a WebView, so it has no setText. Content goes in through
   * WebView methods.
   */
  @NonNull
  public final WebView txtCampaignDesc;

  @NonNull
  public final TextView txtCampaignTitle;

  @NonNull
  public final TextView txtSkipOffer;

  protected BottomCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinueCampaign, ImageView icCloseCampaignDialog,
      LinearLayout linearLayout5, WebView txtCampaignDesc, TextView txtCampaignTitle,
      TextView txtSkipOffer) {
    // The subclass passes views it has already located, so this constructor stores them without
    // checking for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueCampaign = btnContinueCampaign;
    this.icCloseCampaignDialog = icCloseCampaignDialog;
    this.linearLayout5 = linearLayout5;
    this.txtCampaignDesc = txtCampaignDesc;
    this.txtCampaignTitle = txtCampaignTitle;
    this.txtSkipOffer = txtSkipOffer;
  }

  @NonNull
  public static BottomCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the layout params, and the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<BottomCampaignBinding>inflateInternal(inflater, R.layout.bottom_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static BottomCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, so the root keeps no parent layout params.
    return ViewDataBinding.<BottomCampaignBinding>inflateInternal(inflater, R.layout.bottom_campaign, null, false, component);
  }

  public static BottomCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view and the bottom_campaign layout id.
    return (BottomCampaignBinding)bind(component, view, R.layout.bottom_campaign);
  }
}
