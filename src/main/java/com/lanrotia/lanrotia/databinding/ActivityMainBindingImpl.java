/*
 * Concrete binding for activity_main. It finds every tagged view in one pass, hands them to the
 * ActivityMainBinding constructor, and tracks pending rebinds in a single dirty-flag word. No
 * variables are stored and no fields are observed, so executeBindings only clears the flags.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 holds the
     * root, so ids start at 1; for example, R.id.giftBtn lands in bindings[16] and is passed as
     * giftBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btmNavigation, 1);
        sViewsWithIds.put(R.id.ivLiveBottom, 2);
        sViewsWithIds.put(R.id.relativeLayout2, 3);
        sViewsWithIds.put(R.id.ivWomanInRandom, 4);
        sViewsWithIds.put(R.id.customRcv, 5);
        sViewsWithIds.put(R.id.mains, 6);
        sViewsWithIds.put(R.id.rlLoading, 7);
        sViewsWithIds.put(R.id.llIncall, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.caller_profile_iv, 10);
        sViewsWithIds.put(R.id.caller_username_tv, 11);
        sViewsWithIds.put(R.id.ivDeny, 12);
        sViewsWithIds.put(R.id.ivAccept, 13);
        sViewsWithIds.put(R.id.camera_view, 14);
        sViewsWithIds.put(R.id.ivStartNewStream, 15);
        sViewsWithIds.put(R.id.giftBtn, 16);
        sViewsWithIds.put(R.id.bnstext, 17);
        sViewsWithIds.put(R.id.container, 18);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the 18 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.markusfisch.android.cameraview.widget.CameraView) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root.
        // invalidateAll then schedules the first binding pass.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the bindings dirty. The lock matches the one in
                // hasPendingBindings and executeBindings, which read or clear the same field.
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
            // No variable is accepted or stored; any id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the whole binding pass. The flags start with every bit
            // set, so hasPendingBindings reports true from construction until this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
