/*
 * Binds the notification settings screen: mapBindings splits the inflated tree into an 8-slot
 * array, the private constructor casts typed views out of it, and the included header binding is
 * registered as local field 0. All mutable state is mDirtyFlags, guarded by synchronized(this):
 * invalidateAll and header change callbacks set bits, and executeBindings reads and clears them,
 * writes the header's start title from a string resource when bit 0x2 is set, then flushes the
 * header's own pending work. The constructor has to finish its setup before it calls
 * invalidateAll, because that method reaches into includedLayout.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotia.lanrotia.BR;
import com.lanrotia.lanrotia.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 covers the root (slot 0), the inner LinearLayout (1), the header binding (2) and
        // the five views with ids (3 to 7). setIncludes records that the layout_header include
        // sits inside slot 1 and that its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {com.lanrotia.lanrotia.R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shPushNotification, 3);
        sViewsWithIds.put(R.id.llSmsNotification, 4);
        sViewsWithIds.put(R.id.shSmsNotification, 5);
        sViewsWithIds.put(R.id.shEmailNotification, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Its only field, index 0, is the header binding
        // registered just below, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[5]
            );
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2 and schedules the first pass, so the
        // title gets written on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the constant title, is set here. The header is refreshed by its own
                // invalidateAll on the next line, not through flag 0x1.
                mDirtyFlags = 0x2L;
        }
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
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 never rewrites the title by itself. It keeps hasPendingBindings
                    // true until executeBindings clears it, and returning true lets
                    // ViewDataBinding request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes made during the pass set fresh bits
            // for the next pass. Example: just after invalidateAll, dirtyFlags is 0x2 and the
            // title is written; a pass that sees only 0x1 skips the title.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.includedLayout.setTitleStart(getRoot().getResources().getString(R.string.text_notification_settings));
        }
        // Runs on every pass, whatever the flags are, so queued header updates are flushed here.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
