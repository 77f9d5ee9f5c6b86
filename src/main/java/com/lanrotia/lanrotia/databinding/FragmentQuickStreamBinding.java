/*
 * Holds direct references to the views of the fragment_quick_stream layout, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind called on a tree that is already inflated. bind looks up
 * each required child by id in a fixed order. It either builds the binding with all of them or
 * throws, naming the first id it could not find. Every field is final and points into the tree
 * returned by getRoot.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class FragmentQuickStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResetGoals;

  @NonNull
  public final CheckBox checkDiamond3;

  @NonNull
  public final CheckBox checkGift3;

  @NonNull
  public final ImageView ivCloseStreamNewGoals;

  @NonNull
  public final ImageView ivShowGift;

  @NonNull
  public final ConstraintLayout llGoal;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView txtGoalDesc4;

  @NonNull
  public final TextView txtGoalDesc5;

  @NonNull
  public final TextView txtGoalEdit3;

  @NonNull
  public final TextView txtGoalEdits;

  @NonNull
  public final TextView txtStreamGoalValue;

  @NonNull
  public final TextView txtStreamTitle;

  @NonNull
  public final TextView txtStreamTitleDesc2;

  @NonNull
  public final View vvSliderClicker;

  /**
   * Private, so bind is the only way to get an instance, and it only calls this after every lookup
   * has returned a non-null view.
   */
  private FragmentQuickStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResetGoals, @NonNull CheckBox checkDiamond3,
      @NonNull CheckBox checkGift3, @NonNull ImageView ivCloseStreamNewGoals,
      @NonNull ImageView ivShowGift, @NonNull ConstraintLayout llGoal,
      @NonNull RelativeLayout rlSlider, @NonNull Slider slider, @NonNull TextView txtGoalDesc4,
      @NonNull TextView txtGoalDesc5, @NonNull TextView txtGoalEdit3, @NonNull TextView txtGoalEdits,
      @NonNull TextView txtStreamGoalValue, @NonNull TextView txtStreamTitle,
      @NonNull TextView txtStreamTitleDesc2, @NonNull View vvSliderClicker) {
    this.rootView = rootView;
    this.btnResetGoals = btnResetGoals;
    this.checkDiamond3 = checkDiamond3;
    this.checkGift3 = checkGift3;
    this.ivCloseStreamNewGoals = ivCloseStreamNewGoals;
    this.ivShowGift = ivShowGift;
    this.llGoal = llGoal;
    this.rlSlider = rlSlider;
    this.slider = slider;
    this.txtGoalDesc4 = txtGoalDesc4;
    this.txtGoalDesc5 = txtGoalDesc5;
    this.txtGoalEdit3 = txtGoalEdit3;
    this.txtGoalEdits = txtGoalEdits;
    this.txtStreamGoalValue = txtStreamGoalValue;
    this.txtStreamTitle = txtStreamTitle;
    this.txtStreamTitleDesc2 = txtStreamTitleDesc2;
    this.vvSliderClicker = vvSliderClicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it, while
    // attachment is always false. With attachment true, inflate would return the parent instead of
    // the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_quick_stream, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the exception
    // code below. The constructor runs only when all sixteen lookups succeed.
    missingId: {
      id = R.id.btnResetGoals;
      // findChildViewById searches the views below rootView. The declared local type decides the
      // cast, so a view with this id but a different class fails with ClassCastException rather
      // than returning null.
      MaterialButton btnResetGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGoals == null) {
        break missingId;
      }

      id = R.id.checkDiamond3;
      CheckBox checkDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (checkDiamond3 == null) {
        break missingId;
      }

      id = R.id.checkGift3;
      CheckBox checkGift3 = ViewBindings.findChildViewById(rootView, id);
      if (checkGift3 == null) {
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
      ConstraintLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R.id.rlSlider;
      RelativeLayout rlSlider = ViewBindings.findChildViewById(rootView, id);
      if (rlSlider == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc4;
      TextView txtGoalDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc4 == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc5;
      TextView txtGoalDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc5 == null) {
        break missingId;
      }

      id = R.id.txtGoalEdit3;
      TextView txtGoalEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalEdit3 == null) {
        break missingId;
      }

      id = R.id.txtGoalEdits;
      TextView txtGoalEdits = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalEdits == null) {
        break missingId;
      }

      id = R.id.txtStreamGoalValue;
      TextView txtStreamGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamGoalValue == null) {
        break missingId;
      }

      id = R.id.txtStreamTitle;
      TextView txtStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamTitle == null) {
        break missingId;
      }

      id = R.id.txtStreamTitleDesc2;
      TextView txtStreamTitleDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamTitleDesc2 == null) {
        break missingId;
      }

      id = R.id.vvSliderClicker;
      View vvSliderClicker = ViewBindings.findChildViewById(rootView, id);
      if (vvSliderClicker == null) {
        break missingId;
      }

      // The layout's root view must be a ConstraintLayout, or this cast throws.
      return new FragmentQuickStreamBinding((ConstraintLayout) rootView, btnResetGoals,
          checkDiamond3, checkGift3, ivCloseStreamNewGoals, ivShowGift, llGoal, rlSlider, slider,
          txtGoalDesc4, txtGoalDesc5, txtGoalEdit3, txtGoalEdits, txtStreamGoalValue, txtStreamTitle,
          txtStreamTitleDesc2, vvSliderClicker);
    }
    // Example: if checkGift3 is absent, the first two lookups succeed and id still holds
    // R.id.checkGift3 at the break. getResourceName turns it into the full "package:id/checkGift3"
    // form, and the message ends with that name. Only the first missing view is reported, even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
