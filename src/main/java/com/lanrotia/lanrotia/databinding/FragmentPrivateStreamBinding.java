/*
 * Binds the fragment_private_stream layout: a root ConstraintLayout plus nine children, one
 * MaterialButton, one ImageView, two LinearLayouts and five TextViews, each kept in a public final
 * field. Inflating ends in bind, which looks the children up one after another and builds the
 * object only when all nine are present. On the first miss it throws a NullPointerException naming
 * that view, so a layout lacking a field's view fails at bind time rather than later on use.
 * getRoot returns the ConstraintLayout to display.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class FragmentPrivateStreamBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResetGoals;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout llGiftPrivate;

  @NonNull
  public final LinearLayout llGoal;

  @NonNull
  public final TextView txtGiftsTitle;

  @NonNull
  public final TextView txtGoalDesc;

  @NonNull
  public final TextView txtGoalEdits;

  @NonNull
  public final TextView txtStreamTitle;

  @NonNull
  public final TextView txtStreamTitleDesc;

  private FragmentPrivateStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResetGoals, @NonNull ImageView imageView8,
      @NonNull LinearLayout llGiftPrivate, @NonNull LinearLayout llGoal,
      @NonNull TextView txtGiftsTitle, @NonNull TextView txtGoalDesc,
      @NonNull TextView txtGoalEdits, @NonNull TextView txtStreamTitle,
      @NonNull TextView txtStreamTitleDesc) {
    this.rootView = rootView;
    this.btnResetGoals = btnResetGoals;
    this.imageView8 = imageView8;
    this.llGiftPrivate = llGiftPrivate;
    this.llGoal = llGoal;
    this.txtGiftsTitle = txtGiftsTitle;
    this.txtGoalDesc = txtGoalDesc;
    this.txtGoalEdits = txtGoalEdits;
    this.txtStreamTitle = txtStreamTitle;
    this.txtStreamTitleDesc = txtStreamTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and its layout_* attributes
    // get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create fitting layout params while
    // leaving the adding to the next step. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_private_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the view to report.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out past the return to the
    // throw, and id still holds the failed lookup's id. Order matters, since only the first
    // missing view in this sequence is reported.
    missingId: {
      id = R.id.btnResetGoals;
      MaterialButton btnResetGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGoals == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.llGiftPrivate;
      LinearLayout llGiftPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPrivate == null) {
        break missingId;
      }

      id = R.id.llGoal;
      LinearLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.txtGiftsTitle;
      TextView txtGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftsTitle == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc;
      TextView txtGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc == null) {
        break missingId;
      }

      id = R.id.txtGoalEdits;
      TextView txtGoalEdits = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalEdits == null) {
        break missingId;
      }

      id = R.id.txtStreamTitle;
      TextView txtStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamTitle == null) {
        break missingId;
      }

      id = R.id.txtStreamTitleDesc;
      TextView txtStreamTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamTitleDesc == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPrivateStreamBinding((ConstraintLayout) rootView, btnResetGoals, imageView8,
          llGiftPrivate, llGoal, txtGiftsTitle, txtGoalDesc, txtGoalEdits, txtStreamTitle,
          txtStreamTitleDesc);
    }
    // If btnResetGoals were found but imageView8 were not, id would be R.id.imageView8 and
    // getResourceName would give its full package:id/imageView8 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
