/*
 * Holds typed references to the views of the fragment_sign_phone_password layout, together with
 * the static entry points that produce a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and those calls
 * return the concrete subclass that fills the fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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

public abstract class FragmentSignPhonePasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    @NonNull
    public final in.aabhasjindal.otptextview.OtpTextView etOtp;

    @NonNull
    public final android.widget.EditText etSpace;

    /**
     * This is a nested binding for the included header layout, not a view. The subclass forwards
     * the lifecycle owner, invalidation and pending-binding checks to it.
     */
    @NonNull
    public final LayoutHeaderBinding includedLayout;

    @NonNull
    public final android.widget.LinearLayout llForgot;

    @NonNull
    public final android.widget.LinearLayout llForgotCounter;

    @NonNull
    public final android.widget.TextView llForgotCounterDesc;

    @NonNull
    public final android.widget.TextView tvCounter;

    /**
     * Only subclasses call this constructor. _localFieldCount is the number of observable local
     * fields the superclass tracks for change callbacks, and each view argument is stored once in
     * its final field.
     */
    protected FragmentSignPhonePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnNext,
        in.aabhasjindal.otptextview.OtpTextView etOtp, android.widget.EditText etSpace,
        LayoutHeaderBinding includedLayout, android.widget.LinearLayout llForgot,
        android.widget.LinearLayout llForgotCounter, android.widget.TextView llForgotCounterDesc,
        android.widget.TextView tvCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etOtp = etOtp;
        this.etSpace = etSpace;
        this.includedLayout = includedLayout;
        this.llForgot = llForgot;
        this.llForgotCounter = llForgotCounter;
        this.llForgotCounterDesc = llForgotCounterDesc;
        this.tvCounter = tvCounter;
    }

    @NonNull
    public static FragmentSignPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers that pass no component get the same
        // result as the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<FragmentSignPhonePasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_phone_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false means the returned root view has no parent and no parent layout
        // parameters, so the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentSignPhonePasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_phone_password, null, false, component);
    }

    @NonNull
    public static FragmentSignPhonePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignPhonePasswordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that was already inflated from this layout. The cast depends on the binding
        // looked up for this layout id being of this type.
        return (FragmentSignPhonePasswordBinding)bind(component, view, R.layout.fragment_sign_phone_password);
    }
}
