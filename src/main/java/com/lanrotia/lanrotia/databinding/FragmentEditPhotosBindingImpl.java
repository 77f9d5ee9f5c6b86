/*
 * Builds the fragment_edit_photos binding from a five-slot array that mapBindings fills from the
 * header include and three view ids. The constructor casts the slots into the superclass fields,
 * makes the header a contained binding, re-tags the root and schedules a first pass. One long of
 * dirty flags records pending work. executeBindings clears it and runs the header, since the
 * gallery and buttons are not bound to data.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.BR;
import com.lanrotia.lanrotia.R;

/**
 * Concrete binding for fragment_edit_photos; it maps views by id and forwards invalidation, pending
 * checks, lifecycle and execution to the included header.
 */
public class FragmentEditPhotosBindingImpl extends FragmentEditPhotosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 header, 2 gallery, 3 and 4 the buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // layout_header is included under index 0 and placed at bindings index 1 as a binding
        // object.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {com.lanrotia.lanrotia.R.layout.layout_header});
        // Maps each view id to its slot, e.g. rvGallery to 2; the constructor casts by these
        // indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvGallery, 2);
        sViewsWithIds.put(R.id.btnDoProfilePhoto, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five must equal the IncludedLayouts size, since both index the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order: [3] btnDoProfilePhoto, [4] btnSave, [1] the header,
        // [2] rvGallery.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes the header send its rebind requests through this binding, so both run together.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag; setRootTag then associates the root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a refresh pending so the first execution also binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing bits with the refresh bit.
                mDirtyFlags = 0x2L;
        }
        // Needed because the header decides from its own flags whether to do work.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock writers hold, then falls back to the header's state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Gives the header the same lifecycle owner.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header; anything else returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.lanrotia.lanrotia.databinding.LayoutHeaderBinding IncludedLayout, int fieldId) {
        // Only BR._all sets flag 0; single property changes of the header return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first so that changes during the header's run are kept and lead to another
            // pass.
            mDirtyFlags = 0;
        }
        // Executes the header's pending bindings; this layout has none of its own.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
