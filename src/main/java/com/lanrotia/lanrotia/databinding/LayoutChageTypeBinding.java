/*
 * Binds the views of the layout_chage_type layout to typed fields. Either inflate overload builds
 * the view tree from that resource and hands its root to bind, and callers may also call bind
 * directly on a tree they already hold. bind looks up thirteen required child views by id: three
 * ChipGroup views, eight Chip views, a MaterialButton and an ImageView. It wraps them, together
 * with the ConstraintLayout root, in one holder whose fields are never reassigned. Because every
 * path ends in bind, a layout that lacks a required id fails the same way whichever entry point
 * was used.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutChageTypeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores the view it was given here after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final Chip chipC2;

  @NonNull
  public final ChipGroup chipGroupCallType;

  @NonNull
  public final Chip chipGroupCallTypeC1;

  @NonNull
  public final Chip chipGroupCallTypeC2;

  @NonNull
  public final ChipGroup chipGroupGender;

  @NonNull
  public final Chip chipGroupGenderC1;

  @NonNull
  public final Chip chipGroupGenderC2;

  @NonNull
  public final Chip chipGroupGenderC3;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipGroupStatusC1;

  @NonNull
  public final Chip chipGroupStatusC3;

  @NonNull
  public final ImageView ivScrollBottomSheet;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor stores the references without checking them.
   */
  private LayoutChageTypeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull Chip chipC2, @NonNull ChipGroup chipGroupCallType, @NonNull Chip chipGroupCallTypeC1,
      @NonNull Chip chipGroupCallTypeC2, @NonNull ChipGroup chipGroupGender,
      @NonNull Chip chipGroupGenderC1, @NonNull Chip chipGroupGenderC2,
      @NonNull Chip chipGroupGenderC3, @NonNull ChipGroup chipGroupStatus,
      @NonNull Chip chipGroupStatusC1, @NonNull Chip chipGroupStatusC3,
      @NonNull ImageView ivScrollBottomSheet) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.chipC2 = chipC2;
    this.chipGroupCallType = chipGroupCallType;
    this.chipGroupCallTypeC1 = chipGroupCallTypeC1;
    this.chipGroupCallTypeC2 = chipGroupCallTypeC2;
    this.chipGroupGender = chipGroupGender;
    this.chipGroupGenderC1 = chipGroupGenderC1;
    this.chipGroupGenderC2 = chipGroupGenderC2;
    this.chipGroupGenderC3 = chipGroupGenderC3;
    this.chipGroupStatus = chipGroupStatus;
    this.chipGroupStatusC1 = chipGroupStatusC1;
    this.chipGroupStatusC3 = chipGroupStatusC3;
    this.ivScrollBottomSheet = ivScrollBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters have nothing to resolve against, and the root is
   * not attached anywhere. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutChageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root rather than the parent. A non-null
    // parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_chage_type, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs at once on the fresh tree, so a layout missing a required id throws at inflation
    // time rather than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static LayoutChageTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The views are checked in a fixed order, and views after the first missing one are never
    // looked up. Example: if btnApply is found but chipC2 is not, the block exits after the second
    // lookup with id equal to R.id.chipC2.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view with this id but of another class throws ClassCastException instead of the
      // missing-view error.
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.chipC2;
      Chip chipC2 = ViewBindings.findChildViewById(rootView, id);
      if (chipC2 == null) {
        break missingId;
      }

      id = R.id.chipGroupCallType;
      ChipGroup chipGroupCallType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCallType == null) {
        break missingId;
      }

      id = R.id.chipGroupCallTypeC1;
      Chip chipGroupCallTypeC1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCallTypeC1 == null) {
        break missingId;
      }

      id = R.id.chipGroupCallTypeC2;
      Chip chipGroupCallTypeC2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCallTypeC2 == null) {
        break missingId;
      }

      id = R.id.chipGroupGender;
      ChipGroup chipGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGender == null) {
        break missingId;
      }

      id = R.id.chipGroupGenderC1;
      Chip chipGroupGenderC1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGenderC1 == null) {
        break missingId;
      }

      id = R.id.chipGroupGenderC2;
      Chip chipGroupGenderC2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGenderC2 == null) {
        break missingId;
      }

      id = R.id.chipGroupGenderC3;
      Chip chipGroupGenderC3 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGenderC3 == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipGroupStatusC1;
      Chip chipGroupStatusC1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatusC1 == null) {
        break missingId;
      }

      id = R.id.chipGroupStatusC3;
      Chip chipGroupStatusC3 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatusC3 == null) {
        break missingId;
      }

      id = R.id.ivScrollBottomSheet;
      ImageView ivScrollBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollBottomSheet == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutChageTypeBinding((ConstraintLayout) rootView, btnApply, chipC2,
          chipGroupCallType, chipGroupCallTypeC1, chipGroupCallTypeC2, chipGroupGender,
          chipGroupGenderC1, chipGroupGenderC2, chipGroupGenderC3, chipGroupStatus,
          chipGroupStatusC1, chipGroupStatusC3, ivScrollBottomSheet);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
