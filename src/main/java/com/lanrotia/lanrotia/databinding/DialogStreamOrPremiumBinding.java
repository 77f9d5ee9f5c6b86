/*
 * Declares the data-binding view of the dialog_stream_or_premium layout: six final view fields set
 * once through the protected constructor, plus static inflate and bind entry points. The class is
 * abstract. ViewDataBinding's inflateInternal and static bind produce the concrete binding for
 * this layout, so callers receive a subclass instance typed as this class. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogStreamOrPremiumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnPremium;

  @NonNull
  public final MaterialButton btnStream;

  @NonNull
  public final MaterialButton btnVoiceRoom;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvOrs;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * constructor supplies the views it has already located in the layout.
   */
  protected DialogStreamOrPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnPremium, MaterialButton btnStream, MaterialButton btnVoiceRoom,
      LinearLayout llRoom, TextView tvOr, TextView tvOrs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.btnStream = btnStream;
    this.btnVoiceRoom = btnVoiceRoom;
    this.llRoom = llRoom;
    this.tvOr = tvOr;
    this.tvOrs = tvOrs;
  }

  @NonNull
  public static DialogStreamOrPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStreamOrPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching to root is handled inside inflateInternal rather
    // than by a separate addView call.
    return ViewDataBinding.<DialogStreamOrPremiumBinding>inflateInternal(inflater, R.layout.dialog_stream_or_premium, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStreamOrPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStreamOrPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStreamOrPremiumBinding>inflateInternal(inflater, R.layout.dialog_stream_or_premium, null, false, component);
  }

  public static DialogStreamOrPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStreamOrPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID, then narrows the result to
    // this type.
    return (DialogStreamOrPremiumBinding)bind(component, view, R.layout.dialog_stream_or_premium);
  }
}
