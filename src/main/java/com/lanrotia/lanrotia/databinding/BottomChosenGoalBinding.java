/*
 * Gives typed access to the four id-bearing child views of the bottom_chosen_goal layout, whose
 * root must be a ConstraintLayout. Callers either call inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree that is already inflated. bind looks up each view once
 * and stores it in a final field, so the references never change. If any id is absent, bind throws
 * instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * A view binding class for layouts, allowing direct references to 'views' with IDs.
 */
public final class BottomChosenGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseGoalDialog;

  @NonNull
  public final RecyclerView rcvGoals;

  @NonNull
  public final TextView txtChosenTitle;

  @NonNull
  public final TextView txtGoalDesc;

  private BottomChosenGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseGoalDialog, @NonNull RecyclerView rcvGoals,
      @NonNull TextView txtChosenTitle, @NonNull TextView txtGoalDesc) {
    this.rootView = rootView;
    this.ivCloseGoalDialog = ivCloseGoalDialog;
    this.rcvGoals = rcvGoals;
    this.txtChosenTitle = txtChosenTitle;
    this.txtGoalDesc = txtGoalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChosenGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChosenGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without adding the view, and attaching happens below. Calling this with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_chosen_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChosenGoalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the first missing
    // view. The checks run in the order ivCloseGoalDialog, rcvGoals, txtChosenTitle, txtGoalDesc.
    missingId: {
      id = R.id.ivCloseGoalDialog;
      ImageView ivCloseGoalDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGoalDialog == null) {
        break missingId;
      }

      id = R.id.rcvGoals;
      RecyclerView rcvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoals == null) {
        break missingId;
      }

      id = R.id.txtChosenTitle;
      TextView txtChosenTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenTitle == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc;
      TextView txtGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which getRoot's
      // return type depends on.
      return new BottomChosenGoalBinding((ConstraintLayout) rootView, ivCloseGoalDialog, rcvGoals,
          txtChosenTitle, txtGoalDesc);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view,
    // for example one ending in id/rcvGoals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
