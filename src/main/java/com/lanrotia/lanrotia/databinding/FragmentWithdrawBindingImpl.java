/*
 * Connects the withdraw screen's views to the data-binding runtime. At construction it maps the
 * inflated tree into a 10-slot array, hands each slot to the parent constructor, links the header
 * binding as observed field 0, and schedules a first rebind. Dirty bits in mDirtyFlags record what
 * must be refreshed: 0x2 asks for a full pass, which sets the header title from a string resource,
 * and 0x1 marks a header change. executeBindings consumes the bits and then runs the header
 * binding's own pending work.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.BR;
import com.lanrotia.lanrotia.R;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root LinearLayout, and it includes layout_header, whose binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        // Maps view ids to slots 2 to 9. These slot numbers must agree with the bindings[n] casts
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDiamond, 2);
        sViewsWithIds.put(R.id.etname, 3);
        sViewsWithIds.put(R.id.etBank, 4);
        sViewsWithIds.put(R.id.etBankNo, 5);
        sViewsWithIds.put(R.id.btnWithdraw, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.llHistory, 8);
        sViewsWithIds.put(R.id.rvHistory, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and places each found view or include binding into
        // a 10-element array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the header binding, which is observed as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the header as a contained binding, so its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the runtime read while mapping, so the root no longer carries layout-tag
        // data.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to set the header title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the full-rebind bit covers
                // it.
                mDirtyFlags = 0x2L;
        }
        // Also marks the header's own bindings, so they rerun in the next pass.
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
        // Work pending in the header counts as pending for this binding.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header binding observes lifecycle-aware data with the same
        // owner.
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
    /**
     * Only BR._all sets bit 0x1 and reports a change. Any other field id returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeIncludedLayout(com.lanrotia.lanrotia.databinding.LayoutHeaderBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind sets the title. A header-only change (0x1) skips this step but
            // still reaches executeBindingsOn below.
            includedLayout.setTitleStart(getRoot().getResources().getString(R.string.text_gift_income));
        }
        // Runs the header binding's pending work after its title may have been set in this same
        // pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag: 0x1L includedLayout changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
