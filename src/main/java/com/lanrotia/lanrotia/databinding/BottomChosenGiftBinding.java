/*
 * Holds typed references to the two checkboxes and two text views of the bottom_chosen_gift
 * layout. inflate only inflates the layout, adds the root to the parent by hand when asked, and
 * passes the root to bind. bind looks up each child id in turn and throws a NullPointerException
 * naming the first one that is missing, so a built instance always has all four views.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class BottomChosenGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkDiamond;

  @NonNull
  public final CheckBox checkDiamonds;

  @NonNull
  public final TextView txtChosenTitle;

  @NonNull
  public final TextView txtGoalDesc;

  /**
   * Private and called only from bind, so every field refers to a view that was already found
   * non-null.
   */
  private BottomChosenGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkDiamond, @NonNull CheckBox checkDiamonds,
      @NonNull TextView txtChosenTitle, @NonNull TextView txtGoalDesc) {
    this.rootView = rootView;
    this.checkDiamond = checkDiamond;
    this.checkDiamonds = checkDiamonds;
    this.txtChosenTitle = txtChosenTitle;
    this.txtGoalDesc = txtGoalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChosenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChosenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to build the root's layout params. Attaching stays manual so that bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_chosen_gift, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChosenGiftBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    // A break leaves the block with id set to the first id that was not found. A successful run
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.checkDiamond;
      CheckBox checkDiamond = ViewBindings.findChildViewById(rootView, id);
      if (checkDiamond == null) {
        break missingId;
      }

      id = R.id.checkDiamonds;
      CheckBox checkDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (checkDiamonds == null) {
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

      // The cast requires the root of bottom_chosen_gift to be a ConstraintLayout; any other class
      // throws a ClassCastException.
      return new BottomChosenGiftBinding((ConstraintLayout) rootView, checkDiamond, checkDiamonds,
          txtChosenTitle, txtGoalDesc);
    }
    // For example, if txtGoalDesc is absent, the lookup breaks with id = R.id.txtGoalDesc, and the
    // message ends in ":id/txtGoalDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
