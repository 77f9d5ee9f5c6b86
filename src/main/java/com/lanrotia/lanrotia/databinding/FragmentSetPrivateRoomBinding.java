/*
 * View binding for fragment_set_private_room that holds its ConstraintLayout root and seven child
 * views in final fields. inflate creates the tree and bind fills the fields. bind checks the IDs
 * in field order and throws a NullPointerException naming the first one missing, so a binding
 * exists only when every view is present.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSetPrivateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSetPrivateRoom;

  @NonNull
  public final ImageView ivCloseStreamNewGoals;

  @NonNull
  public final ImageView ivShowGift;

  @NonNull
  public final ConstraintLayout llGoal;

  @NonNull
  public final TextView txtGoalDesc4;

  @NonNull
  public final TextView txtGoalEdit3;

  @NonNull
  public final TextView txtStreamGoalValue;

  /**
   * Reached only through bind, which supplies every view non-null.
   */
  private FragmentSetPrivateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSetPrivateRoom, @NonNull ImageView ivCloseStreamNewGoals,
      @NonNull ImageView ivShowGift, @NonNull ConstraintLayout llGoal,
      @NonNull TextView txtGoalDesc4, @NonNull TextView txtGoalEdit3,
      @NonNull TextView txtStreamGoalValue) {
    this.rootView = rootView;
    this.btnSetPrivateRoom = btnSetPrivateRoom;
    this.ivCloseStreamNewGoals = ivCloseStreamNewGoals;
    this.ivShowGift = ivShowGift;
    this.llGoal = llGoal;
    this.txtGoalDesc4 = txtGoalDesc4;
    this.txtGoalEdit3 = txtGoalEdit3;
    this.txtStreamGoalValue = txtStreamGoalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSetPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. It is added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_private_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPrivateRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.btnSetPrivateRoom;
      MaterialButton btnSetPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPrivateRoom == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamNewGoals;
      ImageView ivCloseStreamNewGoals = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamNewGoals == null) {
        break missingId;
      }

      id = R.id.ivShowGift;
      ImageView ivShowGift = ViewBindings.findChildViewById(rootView, id);
      if (ivShowGift == null) {
        break missingId;
      }

      id = R.id.llGoal;
      // findChildViewById returns the declared type through an unchecked cast, so a view with this
      // ID but a different class fails with a ClassCastException here rather than returning null.
      ConstraintLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc4;
      TextView txtGoalDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc4 == null) {
        break missingId;
      }

      id = R.id.txtGoalEdit3;
      TextView txtGoalEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalEdit3 == null) {
        break missingId;
      }

      id = R.id.txtStreamGoalValue;
      TextView txtStreamGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamGoalValue == null) {
        break missingId;
      }

      // All seven views were found; this cast requires the layout root to be a ConstraintLayout.
      return new FragmentSetPrivateRoomBinding((ConstraintLayout) rootView, btnSetPrivateRoom,
          ivCloseStreamNewGoals, ivShowGift, llGoal, txtGoalDesc4, txtGoalEdit3, txtStreamGoalValue);
    }
    // For example, if txtGoalEdit3 is absent, id still holds its ID and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
