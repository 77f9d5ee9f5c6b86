/*
 * Builds the purchased-content binding from a view tree and keeps its included header up to date.
 * The static tables tell mapBindings which slot each tagged or id-bearing view goes in, and the
 * constructor pulls those slots into fields. The dirty-flag bits record pending work:
 * invalidateAll sets bit 0x2, and a change on the included header sets bit 0x1. executeBindings
 * clears the flags, writes the header title when bit 0x2 was set, then runs the header's own
 * pending bindings.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.BR;
import com.lanrotia.lanrotia.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentPurchasedContentBindingImpl extends FragmentPurchasedContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Slot 1, the inner LinearLayout, contains one include of layout_header
        // whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag: the TabLayout in slot 3 and the RecyclerView in
        // slot 4.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.rvContents, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentPurchasedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutHeaderBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (TabLayout) bindings[3]
            );
        // Links the header binding to this one so its rebinds are handled through this parent.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag used during mapping leaves the view's tag free once its binding is
        // built.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0x2, so the next
                // executeBindings sets the header title. The header is invalidated too.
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
        // The header's pending work counts, so a fresh header makes this return true even when
        // this binding's flags are zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's observers follow the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included header; no other slot exists, so any other id returns
                // false.
                return onChangeIncludedLayout((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(LayoutHeaderBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Records the header change; executeBindings still runs the header's own
                        // bindings regardless of this bit.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh flags for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 was set, so the title is written on the first pass and after
            // each invalidateAll, not on header-only changes.
            this.includedLayout.setTitleStart(getRoot().getResources().getString(R.string.text_boughts));
        }
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
