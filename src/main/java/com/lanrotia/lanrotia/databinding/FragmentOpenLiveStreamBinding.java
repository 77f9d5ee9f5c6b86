/*
 * Exposes the 30 child views of the open-live-stream layout as typed final fields on a
 * ConstraintLayout root. Creation always goes through bind: inflate loads
 * R.layout.fragment_open_live_stream and hands the root to bind, which looks each view up by id
 * among the root's descendants. Only when every lookup succeeds does the private constructor run,
 * so a built instance never holds a null field. If any view is missing, bind throws instead of
 * returning a partial object, and the message names the first missing id found in lookup order.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentOpenLiveStreamBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the layout's top view, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResetGoals;

  @NonNull
  public final CheckBox checkPrivateRoomGoal;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView ivCloseOpenLive;

  @NonNull
  public final ImageView ivShowGiftPremium;

  @NonNull
  public final ImageView ivShowGiftPrivateRoom;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ConstraintLayout llGoalNormal;

  @NonNull
  public final ConstraintLayout llGoalPremium;

  @NonNull
  public final LinearLayout llPremiumStream;

  @NonNull
  public final ConstraintLayout llPrivateGoal;

  @NonNull
  public final LinearLayout llPrivateStream;

  @NonNull
  public final LinearLayout llPrivateStreamGoal;

  @NonNull
  public final LinearLayout llStreamStartGoal;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This id differs from llTitle only in letter case. The two are separate resource ids and
   * separate views.
   */
  @NonNull
  public final LinearLayout lltitle;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView textView1010;

  @NonNull
  public final TextView textView1099;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txtChosenDiamond;

  @NonNull
  public final TextView txtChosenPremium;

  @NonNull
  public final TextView txtChosenPrivateRoom;

  @NonNull
  public final TextView txtGoalDesc2;

  @NonNull
  public final TextView txtGoalEdits;

  @NonNull
  public final TextView txtStreamTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View vvSliderClicker;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentOpenLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResetGoals, @NonNull CheckBox checkPrivateRoomGoal,
      @NonNull EditText editTitle, @NonNull ImageView ivCloseOpenLive,
      @NonNull ImageView ivShowGiftPremium, @NonNull ImageView ivShowGiftPrivateRoom,
      @NonNull LinearLayout linearLayout15, @NonNull ConstraintLayout llGoalNormal,
      @NonNull ConstraintLayout llGoalPremium, @NonNull LinearLayout llPremiumStream,
      @NonNull ConstraintLayout llPrivateGoal, @NonNull LinearLayout llPrivateStream,
      @NonNull LinearLayout llPrivateStreamGoal, @NonNull LinearLayout llStreamStartGoal,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout lltitle, @NonNull RelativeLayout rlSlider,
      @NonNull Slider slider, @NonNull TextView textView1010, @NonNull TextView textView1099,
      @NonNull TextView textView110, @NonNull TextView textView15,
      @NonNull TextView txtChosenDiamond, @NonNull TextView txtChosenPremium,
      @NonNull TextView txtChosenPrivateRoom, @NonNull TextView txtGoalDesc2,
      @NonNull TextView txtGoalEdits, @NonNull TextView txtStreamTitle,
      @NonNull View vvSliderClicker) {
    this.rootView = rootView;
    this.btnResetGoals = btnResetGoals;
    this.checkPrivateRoomGoal = checkPrivateRoomGoal;
    this.editTitle = editTitle;
    this.ivCloseOpenLive = ivCloseOpenLive;
    this.ivShowGiftPremium = ivShowGiftPremium;
    this.ivShowGiftPrivateRoom = ivShowGiftPrivateRoom;
    this.linearLayout15 = linearLayout15;
    this.llGoalNormal = llGoalNormal;
    this.llGoalPremium = llGoalPremium;
    this.llPremiumStream = llPremiumStream;
    this.llPrivateGoal = llPrivateGoal;
    this.llPrivateStream = llPrivateStream;
    this.llPrivateStreamGoal = llPrivateStreamGoal;
    this.llStreamStartGoal = llStreamStartGoal;
    this.llTitle = llTitle;
    this.lltitle = lltitle;
    this.rlSlider = rlSlider;
    this.slider = slider;
    this.textView1010 = textView1010;
    this.textView1099 = textView1099;
    this.textView110 = textView110;
    this.textView15 = textView15;
    this.txtChosenDiamond = txtChosenDiamond;
    this.txtChosenPremium = txtChosenPremium;
    this.txtChosenPrivateRoom = txtChosenPrivateRoom;
    this.txtGoalDesc2 = txtGoalDesc2;
    this.txtGoalEdits = txtGoalEdits;
    this.txtStreamTitle = txtStreamTitle;
    this.vvSliderClicker = vvSliderClicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the optional attach below is a plain addView. When
    // attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenLiveStreamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path with a single break.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id that was
      // just tried.
      id = R.id.btnResetGoals;
      // findChildViewById searches the root's descendants by id. A view found with this id but of
      // another class fails with ClassCastException on this assignment, not with the missing-view
      // error.
      MaterialButton btnResetGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGoals == null) {
        break missingId;
      }

      id = R.id.checkPrivateRoomGoal;
      CheckBox checkPrivateRoomGoal = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivateRoomGoal == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.ivCloseOpenLive;
      ImageView ivCloseOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpenLive == null) {
        break missingId;
      }

      id = R.id.ivShowGiftPremium;
      ImageView ivShowGiftPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivShowGiftPremium == null) {
        break missingId;
      }

      id = R.id.ivShowGiftPrivateRoom;
      ImageView ivShowGiftPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivShowGiftPrivateRoom == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.llGoalNormal;
      ConstraintLayout llGoalNormal = ViewBindings.findChildViewById(rootView, id);
      if (llGoalNormal == null) {
        break missingId;
      }

      id = R.id.llGoalPremium;
      ConstraintLayout llGoalPremium = ViewBindings.findChildViewById(rootView, id);
      if (llGoalPremium == null) {
        break missingId;
      }

      id = R.id.llPremiumStream;
      LinearLayout llPremiumStream = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumStream == null) {
        break missingId;
      }

      id = R.id.llPrivateGoal;
      ConstraintLayout llPrivateGoal = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateGoal == null) {
        break missingId;
      }

      id = R.id.llPrivateStream;
      LinearLayout llPrivateStream = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateStream == null) {
        break missingId;
      }

      id = R.id.llPrivateStreamGoal;
      LinearLayout llPrivateStreamGoal = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateStreamGoal == null) {
        break missingId;
      }

      id = R.id.llStreamStartGoal;
      LinearLayout llStreamStartGoal = ViewBindings.findChildViewById(rootView, id);
      if (llStreamStartGoal == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lltitle;
      LinearLayout lltitle = ViewBindings.findChildViewById(rootView, id);
      if (lltitle == null) {
        break missingId;
      }

      id = R.id.rlSlider;
      RelativeLayout rlSlider = ViewBindings.findChildViewById(rootView, id);
      if (rlSlider == null) {
        break missingId;
      }

      id = R.id.slider;
      // The order of the lookups decides which id the error names. Example: if both editTitle and
      // slider are missing, the break happens at editTitle and the message names editTitle.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textView1010;
      TextView textView1010 = ViewBindings.findChildViewById(rootView, id);
      if (textView1010 == null) {
        break missingId;
      }

      id = R.id.textView1099;
      TextView textView1099 = ViewBindings.findChildViewById(rootView, id);
      if (textView1099 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.txtChosenDiamond;
      TextView txtChosenDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenDiamond == null) {
        break missingId;
      }

      id = R.id.txtChosenPremium;
      TextView txtChosenPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenPremium == null) {
        break missingId;
      }

      id = R.id.txtChosenPrivateRoom;
      TextView txtChosenPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtChosenPrivateRoom == null) {
        break missingId;
      }

      id = R.id.txtGoalDesc2;
      TextView txtGoalDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDesc2 == null) {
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

      id = R.id.vvSliderClicker;
      // Last lookup. Reaching the return below means all 30 ids resolved.
      View vvSliderClicker = ViewBindings.findChildViewById(rootView, id);
      if (vvSliderClicker == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout throws here, after the lookups.
      return new FragmentOpenLiveStreamBinding((ConstraintLayout) rootView, btnResetGoals,
          checkPrivateRoomGoal, editTitle, ivCloseOpenLive, ivShowGiftPremium,
          ivShowGiftPrivateRoom, linearLayout15, llGoalNormal, llGoalPremium, llPremiumStream,
          llPrivateGoal, llPrivateStream, llPrivateStreamGoal, llStreamStartGoal, llTitle, lltitle,
          rlSlider, slider, textView1010, textView1099, textView110, textView15, txtChosenDiamond,
          txtChosenPremium, txtChosenPrivateRoom, txtGoalDesc2, txtGoalEdits, txtStreamTitle,
          vvSliderClicker);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null. A missing view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
