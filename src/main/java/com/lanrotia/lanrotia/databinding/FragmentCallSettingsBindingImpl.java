/*
 * Builds the call-settings binding from a 13-slot array that mapBindings fills from the view tree,
 * then keeps the included header current. Slot 0 is the root, slot 1 the header container, slot 2
 * the header binding, and slots 3 to 12 alternate row and switch. A dirty-flag long links the
 * methods: invalidateAll sets 0x2, a header change sets 0x1, and executeBindings clears both under
 * the lock, writes the header title for 0x2, and then flushes the header.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class FragmentCallSettingsBindingImpl extends FragmentCallSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots, indexes 0 to 12, the same count the public constructor gives mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        // Each row takes an odd slot and its switch the next even slot: for example llCallInApp is
        // 3 and shAppCall is 4, and llLite is 11 and shLiteVersion is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCallInApp, 3);
        sViewsWithIds.put(R.id.shAppCall, 4);
        sViewsWithIds.put(R.id.llCallWithPhone, 5);
        sViewsWithIds.put(R.id.shPhoneCall, 6);
        sViewsWithIds.put(R.id.llCallWithVideo, 7);
        sViewsWithIds.put(R.id.shVideoCall, 8);
        sViewsWithIds.put(R.id.llCallWithVoice, 9);
        sViewsWithIds.put(R.id.shVoiceCall, 10);
        sViewsWithIds.put(R.id.llLite, 11);
        sViewsWithIds.put(R.id.shLiteVersion, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCallSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCallSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the header. Rows go in as slots 3, 5, 7, 9 and 11. The switches
        // follow in name order, not slot order: 4, 12, 6, 8, 10. This is why shLiteVersion (slot
        // 12) comes second among them.
        super(bindingComponent, root, 1
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[10]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Makes header changes arrive in onFieldChange as local id 0.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the markers mapBindings used to find the two container views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the title bit; the header is invalidated by its own call on the next
                // line.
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
        // A pending header pass keeps this binding reported as pending even when its own flags are
        // 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner so its observers start and stop together
        // with this binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the header, is handled. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.lanrotia.lanrotia.databinding.LayoutHeaderBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 of the header sets bit 0x1; other field ids change nothing
                        // and return false.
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
            // Read and clear happen together under the lock, so a change arriving during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: flags 0x2 after invalidateAll write the title string, while flags 0x1 from
            // a header change skip this write.
            this.includedLayout.setTitleStart(getRoot().getResources().getString(R.string.text_call_settings));
        }
        // Always runs, so the header's own pending work is done on every pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
