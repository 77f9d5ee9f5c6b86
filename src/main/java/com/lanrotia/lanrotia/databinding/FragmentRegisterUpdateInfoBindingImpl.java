/*
 * Wires a layout that has no bound expressions into the typed view fields of its abstract parent.
 * A static table gives each view ID a slot in the array that mapBindings fills, and the private
 * constructor casts those slots into the parent's fields. The dirty-flag methods only record
 * whether a rebind is pending, and executeBindings has nothing to apply, so it just clears them.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrotia.lanrotia.R;

public class FragmentRegisterUpdateInfoBindingImpl extends FragmentRegisterUpdateInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view ID to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the listed views take slots 1 to 22, which is why 23 is passed as the array
        // size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.myRadioGrup, 2);
        sViewsWithIds.put(R.id.ivIamWoman, 3);
        sViewsWithIds.put(R.id.ivIamMan, 4);
        sViewsWithIds.put(R.id.radioGrup, 5);
        sViewsWithIds.put(R.id.ivTogether, 6);
        sViewsWithIds.put(R.id.ivwoman, 7);
        sViewsWithIds.put(R.id.ivMan, 8);
        sViewsWithIds.put(R.id.llUsernameBack, 9);
        sViewsWithIds.put(R.id.etUserName, 10);
        sViewsWithIds.put(R.id.ivUsernameStatus, 11);
        sViewsWithIds.put(R.id.etDate, 12);
        sViewsWithIds.put(R.id.ccpLocation, 13);
        sViewsWithIds.put(R.id.llNumber, 14);
        sViewsWithIds.put(R.id.ccp, 15);
        sViewsWithIds.put(R.id.etPhoneNumber, 16);
        sViewsWithIds.put(R.id.llNumberNotEmpty, 17);
        sViewsWithIds.put(R.id.etNumberNotEmpty, 18);
        sViewsWithIds.put(R.id.tvUsernameStatus, 19);
        sViewsWithIds.put(R.id.datePicker, 20);
        sViewsWithIds.put(R.id.btnSave, 21);
        sViewsWithIds.put(R.id.tvtvCancel, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRegisterUpdateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and stores each view whose ID is listed here at its slot;
        // any slot without a matching view stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterUpdateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. The arguments follow the parent constructor's parameter order, not slot
        // order: for example, the first is slot 21, btnSave.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[21]
            , (com.hbb20.CountryCodePicker) bindings[15]
            , (com.hbb20.CountryCodePicker) bindings[13]
            , (android.widget.DatePicker) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.lanrotia.lanrotia.util.GravityImageRadioButton) bindings[4]
            , (com.lanrotia.lanrotia.util.GravityImageRadioButton) bindings[3]
            , (xyz.valnelix.imageradiobutton.GravityImageRadioButton) bindings[8]
            , (xyz.valnelix.imageradiobutton.GravityImageRadioButton) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (xyz.valnelix.imageradiobutton.GravityImageRadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (xyz.valnelix.imageradiobutton.GravityRadioGroup) bindings[2]
            , (xyz.valnelix.imageradiobutton.GravityRadioGroup) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, and setRootTag then tags root
        // with this binding so a later bind on the same view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Everything starts dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, as the mapping below shows, and it stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet true is returned for every variableId without storing
        // anything.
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
            // Clearing under the same lock as invalidateAll makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
