/*
 * Declares the typed handle for layout fragment_call_settings: an included header binding, five
 * row containers and five Switch views. Every inflate and bind overload resolves to that layout id
 * through ViewDataBinding. The short forms add the default component and delegate to the
 * deprecated forms. A subclass fills the eleven final fields through the protected constructor, in
 * the order the constructor lists them.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public abstract class FragmentCallSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * The five row containers each sit just before their matching switch in the layout's id table.
   */
  @NonNull
  public final LinearLayout llCallInApp;

  @NonNull
  public final LinearLayout llCallWithPhone;

  @NonNull
  public final LinearLayout llCallWithVideo;

  @NonNull
  public final LinearLayout llCallWithVoice;

  @NonNull
  public final LinearLayout llLite;

  /**
   * Exposed for callers to read or change the checked state and to attach listeners. This class
   * itself sets no listener.
   */
  @NonNull
  public final Switch shAppCall;

  @NonNull
  public final Switch shLiteVersion;

  @NonNull
  public final Switch shPhoneCall;

  @NonNull
  public final Switch shVideoCall;

  @NonNull
  public final Switch shVoiceCall;

  /**
   * The parameter order is alphabetical by field name: the header, the five rows, then the five
   * switches. The subclass must pass views in exactly this order, because every row and every
   * switch shares a type and a swap would not be caught.
   */
  protected FragmentCallSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding includedLayout, LinearLayout llCallInApp, LinearLayout llCallWithPhone,
      LinearLayout llCallWithVideo, LinearLayout llCallWithVoice, LinearLayout llLite,
      Switch shAppCall, Switch shLiteVersion, Switch shPhoneCall, Switch shVideoCall,
      Switch shVoiceCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.llCallInApp = llCallInApp;
    this.llCallWithPhone = llCallWithPhone;
    this.llCallWithVideo = llCallWithVideo;
    this.llCallWithVoice = llCallWithVoice;
    this.llLite = llLite;
    this.shAppCall = shAppCall;
    this.shLiteVersion = shLiteVersion;
    this.shPhoneCall = shPhoneCall;
    this.shVideoCall = shVideoCall;
    this.shVoiceCall = shVoiceCall;
  }

  @NonNull
  public static FragmentCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallSettingsBinding>inflateInternal(inflater, R.layout.fragment_call_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller owns placing the view.
    return ViewDataBinding.<FragmentCallSettingsBinding>inflateInternal(inflater, R.layout.fragment_call_settings, null, false, component);
  }

  public static FragmentCallSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for this layout id on the view. The cast
    // assumes that binding extends this class.
    return (FragmentCallSettingsBinding)bind(component, view, R.layout.fragment_call_settings);
  }
}
