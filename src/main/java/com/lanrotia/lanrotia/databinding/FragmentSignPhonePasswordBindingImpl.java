/*
 * Concrete binding for the sign-in password screen. It maps the inflated view tree into a
 * nine-slot array and hands the typed slots to the superclass. It declares no variables of its
 * own, so its only binding work is keeping the included header binding current. A dirty-flag field
 * records whether a rebind is pending. invalidateAll and changes in the included binding set bits
 * in it, and executeBindings clears it and then runs the include's bindings.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotia.lanrotia.BR;
import com.lanrotia.lanrotia.R;

public class FragmentSignPhonePasswordBindingImpl extends FragmentSignPhonePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 is the included header, and slots 2 to 8 are the
        // views with ids. mapBindings is called with this same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Inside the view at slot 0, the include tagged layout_header goes into slot 1 and uses
        // R.layout.layout_header.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        // Maps each view id to its slot in the bindings array. For example, R.id.btnNext maps to
        // 8, and the constructor casts bindings[8] to MaterialButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSpace, 2);
        sViewsWithIds.put(R.id.etOtp, 3);
        sViewsWithIds.put(R.id.llForgot, 4);
        sViewsWithIds.put(R.id.llForgotCounter, 5);
        sViewsWithIds.put(R.id.llForgotCounterDesc, 6);
        sViewsWithIds.put(R.id.tvCounter, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSignPhonePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the filled nine-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignPhonePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which is observed as field 0. Each
        // cast index must match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the include so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 by assignment, which drops any pending flag 0. executeBindings does
                // the same work for any nonzero value, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views are rebound.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the include counts even when this binding's own flags are zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's lifecycle-aware observers use the same owner.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.lanrotia.lanrotia.databinding.LayoutHeaderBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the include dirty and returns true, which asks the superclass for
            // a rebind. Any other fieldId returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change made during
            // executeBindingsOn sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
