/*
 * Completes the fragment_user_profile binding by mapping the root and twenty-two child views into
 * an array and passing them, cast to their widget types, to the FragmentUserProfileBinding base.
 * The public constructor lets mapBindings fill the array from the static id table; the private one
 * feeds slots 1 to 22 to the base in its parameter order and keeps slot 0 as the root. The layout
 * defines no variables or observables, so binding reduces to one dirty flag that invalidateAll
 * sets and executeBindings clears without changing any view.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

/**
 * Concrete binding for fragment_user_profile; with no layout variables it only maps views by id.
 */
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts, so nothing nested is handed to mapBindings.
        sIncludes = null;
        // Slot numbers follow the base constructor's parameter order, from customLineStatus at 1
        // to tvStateBusy at 22; slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customLineStatus, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivDots, 3);
        sViewsWithIds.put(R.id.ivGift, 4);
        sViewsWithIds.put(R.id.ivLikeSmall, 5);
        sViewsWithIds.put(R.id.ivMask, 6);
        sViewsWithIds.put(R.id.ivOnline, 7);
        sViewsWithIds.put(R.id.ivOverlayTop, 8);
        sViewsWithIds.put(R.id.ivStreamGift, 9);
        sViewsWithIds.put(R.id.llMemberLevelTitle, 10);
        sViewsWithIds.put(R.id.llMessage, 11);
        sViewsWithIds.put(R.id.llMomentsTitle, 12);
        sViewsWithIds.put(R.id.llUserProfileUp, 13);
        sViewsWithIds.put(R.id.llVideoCall, 14);
        sViewsWithIds.put(R.id.llVoiceCall, 15);
        sViewsWithIds.put(R.id.rvMoments, 16);
        sViewsWithIds.put(R.id.rvPhotos, 17);
        sViewsWithIds.put(R.id.tvDescription, 18);
        sViewsWithIds.put(R.id.tvName, 19);
        sViewsWithIds.put(R.id.tvOnline, 20);
        sViewsWithIds.put(R.id.tvStateAvelable, 21);
        sViewsWithIds.put(R.id.tvStateBusy, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the 22 mapped ids plus the root; adding an id to the table also means
        // raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 hold the custom CustomBadgeView and ToggleImageButton types; any slot
        // whose view has another type in the layout fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.lanrotia.lanrotia.util.CustomBadgeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lanrotia.lanrotia.util.ToggleImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root ConstraintLayout; it is not exposed through the base fields, only
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the first pass is scheduled with every view in
        // place; mDirtyFlags goes from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to accept, every id gets true back and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change notice can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view content depends on binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
