/*
 * Concrete binding for fragment_remove_user, which nests a layout_header binding. The constructor
 * maps views and the included binding into slots, registers the include as a watched field and
 * marks everything dirty. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the
 * include so both stay in step. Under the full-rebind flag, executeBindings sets the header's
 * start title from a string resource and then runs the include's own bindings.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRemoveUserBindingImpl extends FragmentRemoveUserBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the LinearLayout holding the include at 1, the include binding
    // at 2, and the listed views at 3 to 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The include sits inside slot 1; its binding, built from layout_header, lands in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {com.lanrotia.lanrotia.R.layout.layout_header});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lanrotia.lanrotia.R.id.tvSubTitle, 3);
    sViewsWithIds.put(com.lanrotia.lanrotia.R.id.llNumber, 4);
    sViewsWithIds.put(com.lanrotia.lanrotia.R.id.spReasons, 5);
    sViewsWithIds.put(com.lanrotia.lanrotia.R.id.btnRemove, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentRemoveUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRemoveUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 means one observed local field: field 0, the included binding, whose changes come back
    // through onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers includedLayout so that its changes reach onFieldChange as local field 0.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the full-rebind flag. The include flag 0x1L stays clear because the include is
        // invalidated directly on the next line.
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
    // Bindings are still pending while the include has its own, even when this binding's flags are
    // clear.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the include's lifecycle-aware bindings observe the same lifecycle.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included header binding.
        return onChangeIncludedLayout((com.lanrotia.lanrotia.databinding.LayoutHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedLayout(com.lanrotia.lanrotia.databinding.LayoutHeaderBinding IncludedLayout, int fieldId) {
    switch (fieldId) {
      // fieldId 0 means the whole object changed. It sets the include flag and returns true, which
      // asks for a rebind.
      case 0: {
        synchronized(this) {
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
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive during the work below mark a
      // fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind flag sets the title; a change flagged only by the include skips it,
    // because 0x1 & 0x2 = 0.
    if ((dirtyFlags & 0x2L) != 0) {
        this.includedLayout.setTitleStart(getRoot().getResources().getString(com.lanrotia.lanrotia.R.string.text_remove_account));
    }
    // Runs the include's pending bindings in this same pass, so its title is applied now rather
    // than on the include's own schedule.
    androidx.databinding.ViewDataBinding.executeBindingsOn(includedLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedLayout
      flag 1 (0x2L): null
  flag mapping end*/
}
