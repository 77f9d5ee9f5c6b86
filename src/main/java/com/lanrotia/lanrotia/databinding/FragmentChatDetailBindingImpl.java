/*
 * Concrete binding for fragment_chat_detail, with no variables or expressions. A static map gives
 * each view id a fixed slot, and mapBindings walks the inflated tree into an array by that map.
 * The private constructor casts each slot and passes them to the parent constructor in the
 * parent's parameter order. Binding state is reduced to one dirty-flag word, read and written
 * under the instance lock: construction sets it and requests a rebind, and executeBindings clears
 * it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class FragmentChatDetailBindingImpl extends FragmentChatDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Each value is the array index where mapBindings places the view with that id; index 0 is
        // left for the ConstraintLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.llProfile, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.llOnline, 6);
        sViewsWithIds.put(R.id.ivOnline, 7);
        sViewsWithIds.put(R.id.tvOnline, 8);
        sViewsWithIds.put(R.id.llOnStream, 9);
        sViewsWithIds.put(R.id.ivStreamGift, 10);
        sViewsWithIds.put(R.id.ivVideoCall, 11);
        sViewsWithIds.put(R.id.ivCall, 12);
        sViewsWithIds.put(R.id.ivDots, 13);
        sViewsWithIds.put(R.id.tvBalance, 14);
        sViewsWithIds.put(R.id.llMarket, 15);
        sViewsWithIds.put(R.id.rvMessages, 16);
        sViewsWithIds.put(R.id.vvSocketStatus, 17);
        sViewsWithIds.put(R.id.llNumber, 18);
        sViewsWithIds.put(R.id.ivGift, 19);
        sViewsWithIds.put(R.id.etMessage, 20);
        sViewsWithIds.put(R.id.tvSend, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 22 is the root slot plus the 21 mapped ids, so this count and the map above must change
     * together.
     */
    public FragmentChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Arguments follow the parent's sorted parameters, not
        // slot order: bindings[20], the etMessage view, comes first. A wrong index yields a
        // ClassCastException or a view stored in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lanrotia.lanrotia.util.AutoScrollRecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[17]
            );
        // bindings[0] is the root itself, kept here because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The field initializer has already set all bits; this replaces them with one bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending work, so a single bit is enough.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; the result is decided from that snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the id and value are ignored and true is returned
        // for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, executing the bindings only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
