/*
 * Implements the bottom_filter data binding without any bound variables or observed fields. It
 * maps view ids to slots of an array, passes the views to the parent constructor by slot, and
 * tracks whether a rebind is pending with a dirty-flag word guarded by the binding's own lock. A
 * rebind only clears the flag.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import it.mirko.rangeseekbar.RangeSeekBar;

import xyz.valnelix.imageradiobutton.GravityImageRadioButton;

public class BottomFilterBindingImpl extends BottomFilterBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
        // For example, R.id.btnFilter maps to slot 10, and the private constructor casts
        // bindings[10] to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.vvClose, 2);
        sViewsWithIds.put(R.id.ivTogether, 3);
        sViewsWithIds.put(R.id.ivwoman, 4);
        sViewsWithIds.put(R.id.ivMan, 5);
        sViewsWithIds.put(R.id.tvRange, 6);
        sViewsWithIds.put(R.id.rangeAge, 7);
        sViewsWithIds.put(R.id.ccp, 8);
        sViewsWithIds.put(R.id.etUserName, 9);
        sViewsWithIds.put(R.id.btnFilter, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills 11 slots, the root plus ten ids. The count must
        // match the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the parent's parameter order, not slot
        // order. For example, ivMan comes from slot 5 although slot 3 is read first for the
        // parameter before it.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[10]
            , (CountryCodePicker) bindings[8]
            , (EditText) bindings[9]
            , (GravityImageRadioButton) bindings[5]
            , (GravityImageRadioButton) bindings[3]
            , (GravityImageRadioButton) bindings[4]
            , (RangeSeekBar) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            );
        // Slot 0 is the layout's root, which is not in sViewsWithIds because it has no id entry
        // there.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried into mapping, now that its view is already in the
        // bindings array.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. The field initializer's all-ones
        // value has already run and is replaced here by 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag word is never
        // read mid-update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. After construction it reads 0x1 until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so the value passed has no effect, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable ever reports changes here, so it always reports no
        // rebind needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
