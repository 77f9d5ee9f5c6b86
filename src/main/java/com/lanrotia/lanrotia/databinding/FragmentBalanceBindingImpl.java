/*
 * Binds the balance screen layout to typed view fields and keeps an included header layout in step
 * with it. The static tables map view ids and the include slot to positions in a 23-slot array,
 * which mapBindings fills by walking the view tree once. The private constructor passes those
 * slots to the superclass and keeps the two container views itself. A dirty-flag long records
 * pending work: invalidateAll sets bit 0x2, a header change sets bit 0x1, and executeBindings
 * takes and clears the flags under the object lock before writing the header title and running the
 * header's own pending bindings.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 23 slots, indexes 0 to 22. This size matches the count passed to
        // mapBindings in the public constructor and covers the highest slot used, 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The header include sits inside the view at slot 1, and its binding object is stored in
        // slot 2. The constructor casts that slot to LayoutHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        // Each put maps a view id to its slot in the bindings array, so mapBindings can place
        // views that are known only by their id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.tvBalance, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.txtStreamBalance, 7);
        sViewsWithIds.put(R.id.tvBalance1, 8);
        sViewsWithIds.put(R.id.tvBalance0, 9);
        sViewsWithIds.put(R.id.txtRandomBalance, 10);
        sViewsWithIds.put(R.id.tvBalance2, 11);
        sViewsWithIds.put(R.id.tvBalance3, 12);
        sViewsWithIds.put(R.id.tvBonus, 13);
        sViewsWithIds.put(R.id.tvBalance4, 14);
        sViewsWithIds.put(R.id.tvBalance11, 15);
        sViewsWithIds.put(R.id.tvBalance12, 16);
        sViewsWithIds.put(R.id.tvBalance13, 17);
        sViewsWithIds.put(R.id.tvBalance14, 18);
        sViewsWithIds.put(R.id.tvBalance5, 19);
        sViewsWithIds.put(R.id.tvBalance6, 20);
        sViewsWithIds.put(R.id.tvBalance7, 21);
        sViewsWithIds.put(R.id.tvBalance8, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the header, which has local id 0. The
        // view arguments follow the superclass parameter order, which is sorted by field name
        // rather than by slot. So slot 4 (imageView2) comes first and slot 6 (view) comes last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Registers the header as a child binding, so that its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these two container
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags with 0x2 and schedules the first binding pass, which sets
        // the header title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the title bit is set here. The header is invalidated separately on the next
                // line, not through bit 0x1.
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
        // Pending work in the header also counts, so a caller waiting for this binding to settle
        // also waits for the header.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and every id is reported
        // as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the header observes with the same lifecycle as this binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false and requests no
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
                        // Bit 0x1 marks the header as changed, and returning true lets the base
                        // class schedule a rebind. Any field id other than 0 is ignored.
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
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the flags are 0x2, so the title string is written.
        // When only the header changed, the flags are 0x1, this test fails, and only the header
        // pass below runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.includedLayout.setTitleStart(getRoot().getResources().getString(R.string.title_balance));
        }
        // Runs on every pass whatever the bits are, so any pending header bindings are flushed
        // after the title is set.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
