/*
 * Turns an inflated bottom_market tree into a binding. Static tables tell mapBindings which slot
 * each view with an id lands in, and the constructor casts those slots into the base class fields.
 * The layout has no variables or observed fields, so the binding's only state is a dirty-flag
 * word. invalidateAll sets that word and executeBindings clears it, with no view to update. Every
 * read and write of the word holds this object's lock, so a mark made on one thread is not lost
 * when another clears it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

/**
 * Concrete binding for bottom_market; with no layout variables it only maps views by id.
 */
public class BottomMarketBindingImpl extends BottomMarketBinding {

    /**
     * Null because the layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSub1, 1);
        sViewsWithIds.put(R.id.clSub2, 2);
        sViewsWithIds.put(R.id.ivBgOffer, 3);
        sViewsWithIds.put(R.id.ivCancel, 4);
        sViewsWithIds.put(R.id.llMarket, 5);
        sViewsWithIds.put(R.id.lltime, 6);
        sViewsWithIds.put(R.id.rlOffer, 7);
        sViewsWithIds.put(R.id.rlPurple1, 8);
        sViewsWithIds.put(R.id.rlPurple2, 9);
        sViewsWithIds.put(R.id.rllOpss, 10);
        sViewsWithIds.put(R.id.rvMarket, 11);
        sViewsWithIds.put(R.id.tvCoins, 12);
        sViewsWithIds.put(R.id.tvDesc, 13);
        // Ids with underscores still reach the camel-case fields by slot: tv_graySubTitle1 takes
        // slot 14, and slot 14 is passed where the constructor expects tvGraySubTitle1.
        sViewsWithIds.put(R.id.tv_graySubTitle1, 14);
        sViewsWithIds.put(R.id.tv_graySubTitle2, 15);
        sViewsWithIds.put(R.id.tv_greenTitle1, 16);
        sViewsWithIds.put(R.id.tv_greenTitle2, 17);
        sViewsWithIds.put(R.id.tvMarketDesc, 18);
        sViewsWithIds.put(R.id.tvMarketTitle, 19);
        sViewsWithIds.put(R.id.tv_newPrice1, 20);
        sViewsWithIds.put(R.id.tv_newPrice2, 21);
        sViewsWithIds.put(R.id.tvOfferPrice, 22);
        sViewsWithIds.put(R.id.tv_oldPrice1, 23);
        sViewsWithIds.put(R.id.tv_oldPrice2, 24);
        sViewsWithIds.put(R.id.tv_PurpleTitle1, 25);
        sViewsWithIds.put(R.id.tv_PurpleTitle2, 26);
        sViewsWithIds.put(R.id.tvTime, 27);
        sViewsWithIds.put(R.id.tv_whiteTitle1, 28);
        sViewsWithIds.put(R.id.tv_whiteTitle2, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array has 30 slots: the root at 0 plus the 29 mapped views at 1 to 29.
     */
    public BottomMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BottomMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered. Slot indexes follow
        // sViewsWithIds, so for example bindings[3] becomes ivBgOffer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // The LinearLayout root sits in slot 0 and is kept apart from the base class fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried into mapBindings before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        // Lets the root be mapped back to this binding later, for example by
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
