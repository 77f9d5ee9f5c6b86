/*
 * Concrete binding for fragment_market, which has no binding variables or expressions. The
 * constructor lets mapBindings walk the inflated tree and fill a 36-slot array, using
 * sViewsWithIds to place each view that has an id. Slot 0 holds the root LinearLayout. The slots
 * then go to the parent constructor in field order, and a first rebind is requested. The
 * dirty-flag methods only track whether a rebind is pending, since executeBindings has nothing to
 * write to the views.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class FragmentMarketBindingImpl extends FragmentMarketBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tvCoins maps to slot
     * 4, and bindings[4] is the argument the constructor passes as tvCoins.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitleCenter, 2);
        sViewsWithIds.put(R.id.tvVirtualDiamond, 3);
        sViewsWithIds.put(R.id.tvCoins, 4);
        sViewsWithIds.put(R.id.rlOffer, 5);
        sViewsWithIds.put(R.id.ivBgOffer, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvOfferPrice, 8);
        sViewsWithIds.put(R.id.lltime, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.rvMarket, 11);
        sViewsWithIds.put(R.id.llMore, 12);
        sViewsWithIds.put(R.id.txtMore, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
        sViewsWithIds.put(R.id.llSubs, 15);
        sViewsWithIds.put(R.id.clSub1, 16);
        sViewsWithIds.put(R.id.tv_greenTitle1, 17);
        sViewsWithIds.put(R.id.ivDiamond1, 18);
        sViewsWithIds.put(R.id.tv_whiteTitle1, 19);
        sViewsWithIds.put(R.id.tv_graySubTitle1, 20);
        sViewsWithIds.put(R.id.relativeLayout61, 21);
        sViewsWithIds.put(R.id.tv_oldPrice1, 22);
        sViewsWithIds.put(R.id.tv_newPrice1, 23);
        sViewsWithIds.put(R.id.tv_PurpleTitle1, 24);
        sViewsWithIds.put(R.id.clSub2, 25);
        sViewsWithIds.put(R.id.tv_greenTitle2, 26);
        sViewsWithIds.put(R.id.ivDiamond2, 27);
        sViewsWithIds.put(R.id.tv_whiteTitle2, 28);
        sViewsWithIds.put(R.id.tv_graySubTitle2, 29);
        sViewsWithIds.put(R.id.relativeLayout62, 30);
        sViewsWithIds.put(R.id.tv_oldPrice2, 31);
        sViewsWithIds.put(R.id.tv_newPrice2, 32);
        sViewsWithIds.put(R.id.tv_PurpleTitle2, 33);
        sViewsWithIds.put(R.id.tvTitleStart, 34);
        sViewsWithIds.put(R.id.rvProducts, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 36 is the slot count: the root at slot 0 plus the 35 ids in sViewsWithIds, which fill slots
     * 1 to 35.
     */
    public FragmentMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has the field's type, so a view that has a listed id
     * but a different type fails here with a ClassCastException. The argument order must follow
     * the parent constructor's parameter order, not the slot numbers.
     */
    private FragmentMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view, kept as a LinearLayout; it is not one of the parent's fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root LinearLayout once mapBindings has used the layout's
        // tags to find the views.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // clears the flag.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value with the single dirty bit 0x1 under the instance lock,
     * then asks ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while any dirty bit is set. The read happens under the same lock
     * that invalidateAll and executeBindings use for their writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and value, stores nothing, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked here, so no change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all a rebind does, because no view takes its value from a binding
     * expression.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
