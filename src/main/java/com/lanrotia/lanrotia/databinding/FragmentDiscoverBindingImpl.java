/*
 * Concrete binding for fragment_discover that finds its views by id and stores them in the
 * parent's fields, with no variables or expressions to evaluate. A static map assigns each of 36
 * ids a slot, and mapBindings fills an array of 37 by walking the root. The private constructor
 * casts each slot to the parent's field type. One dirty-flag word, guarded by the instance lock,
 * tracks whether a rebind is pending: the constructor sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout has no included layouts, so no nested bindings are built.
        sIncludes = null;
        // Slot 0 is the CoordinatorLayout root, so ids take slots 1 to 36 and the array needs 37
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index where mapBindings places the view with that id. For example, the
        // view with R.id.tab_layout lands in bindings[10] and becomes tabLayout.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.llTop1, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.rlMoment, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.ivNotifications, 7);
        sViewsWithIds.put(R.id.llMarket, 8);
        sViewsWithIds.put(R.id.ivfilteredDialog, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.llFav, 11);
        sViewsWithIds.put(R.id.nearbyLayout, 12);
        sViewsWithIds.put(R.id.asd, 13);
        sViewsWithIds.put(R.id.imageView7, 14);
        sViewsWithIds.put(R.id.ivChangeFilter, 15);
        sViewsWithIds.put(R.id.txtFilterChange, 16);
        sViewsWithIds.put(R.id.txtCountryFilter, 17);
        sViewsWithIds.put(R.id.txtChangeFilterSize, 18);
        sViewsWithIds.put(R.id.rlEmpty, 19);
        sViewsWithIds.put(R.id.rlEmptySearch, 20);
        sViewsWithIds.put(R.id.layoutEmpty, 21);
        sViewsWithIds.put(R.id.textView, 22);
        sViewsWithIds.put(R.id.txtForYouDescOne, 23);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 24);
        sViewsWithIds.put(R.id.rvSearch, 25);
        sViewsWithIds.put(R.id.llShare, 26);
        sViewsWithIds.put(R.id.layoutEmptyMoment, 27);
        sViewsWithIds.put(R.id.textViewMoment, 28);
        sViewsWithIds.put(R.id.rvMoments, 29);
        sViewsWithIds.put(R.id.llSpecialButtons, 30);
        sViewsWithIds.put(R.id.txtCampaignsNew, 31);
        sViewsWithIds.put(R.id.bohoClub, 32);
        sViewsWithIds.put(R.id.randomLogo, 33);
        sViewsWithIds.put(R.id.txtOneToOneNew, 34);
        sViewsWithIds.put(R.id.ivCategory, 35);
        sViewsWithIds.put(R.id.txtTitle, 36);
    }
    /**
     * Held here because the parent has no public field for the root.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Maps the root's tree into the slot array and hands the array to the private constructor.
     */
    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root slot plus the 36 ids mapped above; the two must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Arguments follow the parent's sorted parameter order, not
        // slot order: bindings[1], the app bar, comes first and bindings[13], asd, second. A wrong
        // index gives a ClassCastException or a view stored in the wrong field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            );
        // bindings[0] is the root, cast to the type it must have in this layout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so the binding can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending work, so one bit suffices.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the read is locked; the answer comes from that snapshot of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
