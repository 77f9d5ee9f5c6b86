/*
 * Exposes typed references to the views of the fragment_sub_settings layout and the static entry
 * points that create a binding for it. The fields are set once by the protected constructor, which
 * only subclasses can call. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and those return the concrete subclass. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

/**
 * Abstract, so callers obtain an instance through the static inflate and bind methods rather than
 * by constructing one.
 */
public abstract class FragmentSubSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.TextView tvPacketDesc;

    @NonNull
    public final android.widget.TextView tvPacketDiamond;

    @NonNull
    public final android.widget.TextView tvPacketName;

    @NonNull
    public final android.widget.TextView tvValue1;

    @NonNull
    public final android.widget.TextView tvValue2;

    @NonNull
    public final android.widget.TextView tvValue3;

    @NonNull
    public final android.widget.TextView tvValue4;

    @NonNull
    public final android.widget.TextView tvValue5;

    @NonNull
    public final android.widget.TextView tvValue6;

    @NonNull
    public final android.widget.TextView tvValue7;

    /**
     * Typed as a plain View, so any view class under this id fits.
     */
    @NonNull
    public final android.view.View view5;

    /**
     * _localFieldCount goes to the superclass as the number of observable local fields it tracks.
     * The fourteen view arguments must arrive in the declared order.
     */
    protected FragmentSubSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        android.widget.ImageView ivBack, android.widget.ImageView ivBg,
        android.widget.TextView tvPacketDesc, android.widget.TextView tvPacketDiamond,
        android.widget.TextView tvPacketName, android.widget.TextView tvValue1,
        android.widget.TextView tvValue2, android.widget.TextView tvValue3,
        android.widget.TextView tvValue4, android.widget.TextView tvValue5,
        android.widget.TextView tvValue6, android.widget.TextView tvValue7, android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.tvPacketDesc = tvPacketDesc;
        this.tvPacketDiamond = tvPacketDiamond;
        this.tvPacketName = tvPacketName;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
        this.view5 = view5;
    }

    @NonNull
    public static FragmentSubSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the deprecated overload called with
        // that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated layout is added to root. Otherwise root, which may
        // be null, only provides layout parameters.
        return ViewDataBinding.<FragmentSubSettingsBinding>inflateInternal(inflater, R.layout.fragment_sub_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the root view comes back unattached and without parent
        // layout parameters.
        return ViewDataBinding.<FragmentSubSettingsBinding>inflateInternal(inflater, R.layout.fragment_sub_settings, null, false, component);
    }

    @NonNull
    public static FragmentSubSettingsBinding bind(@NonNull View view) {
        // Same entry point as the deprecated overload, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubSettingsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from fragment_sub_settings. The cast relies on the binding
        // found for that layout id being this type.
        return (FragmentSubSettingsBinding)bind(component, view, R.layout.fragment_sub_settings);
    }
}
