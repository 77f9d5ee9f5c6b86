/*
 * Holds typed references for fragment_notification_settings: switches for push, email and SMS
 * notifications, a row around the SMS switch, a save button and the binding of an included header
 * layout. Static factories inflate R.layout.fragment_notification_settings through
 * ViewDataBinding.inflateInternal or bind an existing view. Either way, the runtime returns the
 * subclass it maps to that layout id. The fields are final and set once, so callers reach views
 * through them rather than searching the tree.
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
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_notification_settings: the three notification switches and the
 * save button; includedLayout is the shared layout_header binding.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  /**
   * A nested binding for the included header, not a plain view; its own fields and setters are
   * reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * The row holding the SMS switch is exposed on its own, so the whole row can be shown, hidden or
   * made tappable apart from the switch.
   */
  @NonNull
  public final LinearLayout llSmsNotification;

  /**
   * android.widget.Switch, the platform widget, so isChecked and setChecked come straight from it.
   */
  @NonNull
  public final Switch shEmailNotification;

  @NonNull
  public final Switch shPushNotification;

  @NonNull
  public final Switch shSmsNotification;

  /**
   * Called by the subclass with the views and nested header binding it mapped; _localFieldCount is
   * the number of observed fields the runtime tracks.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, LayoutHeaderBinding includedLayout,
      LinearLayout llSmsNotification, Switch shEmailNotification, Switch shPushNotification,
      Switch shSmsNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.includedLayout = includedLayout;
    this.llSmsNotification = llSmsNotification;
    this.shEmailNotification = shEmailNotification;
    this.shPushNotification = shPushNotification;
    this.shSmsNotification = shSmsNotification;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards, keeping one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }

  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that must be the root of a fragment_notification_settings tree, so the mapped
    // ids and the include are present.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_settings);
  }
}
