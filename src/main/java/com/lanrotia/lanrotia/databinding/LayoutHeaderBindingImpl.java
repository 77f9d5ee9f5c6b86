/*
 * Binds three optional strings to three TextViews in the header layout and keeps an image view and
 * the ConstraintLayout root as fields. Each setter stores its string, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and writes only the
 * texts whose own bit, or the shared bit 0x8 set by invalidateAll, is on. The constructor calls
 * invalidateAll, so the first pass writes all three texts.
 */
package com.lanrotia.lanrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

public class LayoutHeaderBindingImpl extends LayoutHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id ivBack goes into slot 4 of the five-slot array that mapBindings builds.
        sViewsWithIds.put(R.id.ivBack, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch, which matches onFieldChange
        // returning false. The slots are passed in the order the superclass constructor expects,
        // not in index order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitleCenter.setTag(null);
        this.tvTitleStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // This is assigned rather than OR-ed, because 0x8 alone covers every text:
                    // each mask in executeBindings includes it.
                    mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 3 and 2 map to subTitle, titleStart and titleCenter. Any other id returns false,
        // and a non-null value that is not a String throws ClassCastException.
        if (1 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitleStart((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setTitleCenter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x9 in executeBindings, so this change rewrites only
            // tvSubTitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitleStart(@Nullable java.lang.String TitleStart) {
        this.mTitleStart = TitleStart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitleCenter(@Nullable java.lang.String TitleCenter) {
        this.mTitleCenter = TitleCenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter running after this sets
        // its bit again and its change stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.String titleStart = mTitleStart;
        java.lang.String titleCenter = mTitleCenter;
        // Example: after only setTitleStart, dirtyFlags is 0x2. Then 0x2 & 0x9 and 0x2 & 0xc are
        // 0, while 0x2 & 0xa is 0x2, so only tvTitleStart is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleCenter, titleCenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleStart, titleStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): titleStart
        flag 2 (0x4L): titleCenter
        flag 3 (0x8L): null
    flag mapping end*/
}
