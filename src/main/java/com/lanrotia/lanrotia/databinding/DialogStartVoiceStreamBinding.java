/*
 * Holds typed references to the views of the dialog_start_voice_stream layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout with one of the inflate overloads or pass an
 * already-inflated view to bind. Both paths end in bind, which resolves every child view by ID and
 * hands them all to the private constructor. Because only bind calls that constructor, every
 * public field is set once, is final and is non-null for the life of the binding. A missing view
 * stops construction with an exception, so no binding is ever built with a null field.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

public final class DialogStartVoiceStreamBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is kept private and reached through getRoot, so callers add
   * or show the dialog content as one piece.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled by bind from the view with the same-named ID. None can
   * be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final MaterialButton buttonStartVoice;

  @NonNull
  public final CheckBox checkGift;

  @NonNull
  public final MaterialCheckBox chosenDiamondChip;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView ivCloseOpenVoice;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ConstraintLayout llGoalNormal;

  @NonNull
  public final LinearLayout llInfoSlider;

  @NonNull
  public final LinearLayout llPremiumVoice;

  @NonNull
  public final LinearLayout llPrivateVoiceGoal;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVoiceStartGoal;

  @NonNull
  public final LinearLayout llYourGoal;

  @NonNull
  public final LinearLayout lltitle;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final RelativeLayout rlSlider2;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textView1010;

  @NonNull
  public final TextView textView1099;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txtChosenDiamond;

  @NonNull
  public final TextView txtGiftGoal;

  @NonNull
  public final TextView txtGoalDesc2;

  @NonNull
  public final TextView txtGoalEdits;

  @NonNull
  public final TextView txtMaksUser;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtVoiceTitle;

  @NonNull
  public final View vvSliderClicker;

  @NonNull
  public final View vvSliderClicker2;

  /**
   * Only bind calls this constructor, and it passes views already checked for null, so the
   * assignments need no checks of their own. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private DialogStartVoiceStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStartVoice, @NonNull CheckBox checkGift,
      @NonNull MaterialCheckBox chosenDiamondChip, @NonNull EditText editTitle,
      @NonNull ImageView ivCloseOpenVoice, @NonNull LinearLayout linearLayout15,
      @NonNull ConstraintLayout llGoalNormal, @NonNull LinearLayout llInfoSlider,
      @NonNull LinearLayout llPremiumVoice, @NonNull LinearLayout llPrivateVoiceGoal,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llVoiceStartGoal,
      @NonNull LinearLayout llYourGoal, @NonNull LinearLayout lltitle,
      @NonNull RelativeLayout rlSlider, @NonNull RelativeLayout rlSlider2,
      @NonNull Slider slider, @NonNull Slider slider2, @NonNull TextView textMax,
      @NonNull TextView textMin, @NonNull TextView textView1010, @NonNull TextView textView1099,
      @NonNull TextView textView15, @NonNull TextView txtChosenDiamond,
      @NonNull TextView txtGiftGoal, @NonNull TextView txtGoalDesc2, @NonNull TextView txtGoalEdits,
      @NonNull TextView txtMaksUser, @NonNull TextView txtValue, @NonNull TextView txtVoiceTitle,
      @NonNull View vvSliderClicker, @NonNull View vvSliderClicker2) {
    // The root is stored as the ConstraintLayout it was cast to in bind, so getRoot can return the
    // narrower type without casting again.
    this.rootView = rootView;
    this.buttonStartVoice = buttonStartVoice;
    this.checkGift = checkGift;
    this.chosenDiamondChip = chosenDiamondChip;
    this.editTitle = editTitle;
    this.ivCloseOpenVoice = ivCloseOpenVoice;
    this.linearLayout15 = linearLayout15;
    this.llGoalNormal = llGoalNormal;
    this.llInfoSlider = llInfoSlider;
    this.llPremiumVoice = llPremiumVoice;
    this.llPrivateVoiceGoal = llPrivateVoiceGoal;
    this.llTitle = llTitle;
    this.llVoiceStartGoal = llVoiceStartGoal;
    this.llYourGoal = llYourGoal;
    this.lltitle = lltitle;
    this.rlSlider = rlSlider;
    this.rlSlider2 = rlSlider2;
    this.slider = slider;
    this.slider2 = slider2;
    this.textMax = textMax;
    this.textMin = textMin;
    this.textView1010 = textView1010;
    this.textView1099 = textView1099;
    this.textView15 = textView15;
    this.txtChosenDiamond = txtChosenDiamond;
    this.txtGiftGoal = txtGiftGoal;
    this.txtGoalDesc2 = txtGoalDesc2;
    this.txtGoalEdits = txtGoalEdits;
    this.txtMaksUser = txtMaksUser;
    this.txtValue = txtValue;
    this.txtVoiceTitle = txtVoiceTitle;
    this.vvSliderClicker = vvSliderClicker;
    this.vvSliderClicker2 = vvSliderClicker2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartVoiceStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; a missing view surfaces as the NullPointerException thrown by
   * bind.
   */
  @NonNull
  public static DialogStartVoiceStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout attributes are resolved against it. Attachment
    // is always false here and is done by hand below, so root stays the inflated layout itself
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_start_voice_stream, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as rootView is a ConstraintLayout that
   * contains every ID looked up below.
   */
  @NonNull
  public static DialogStartVoiceStreamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the ID that failed. Reaching the end of the block means every view was found.
    missingId: {
      // Lookups run in field order. If several views are absent, buttonStartVoice is reported
      // before checkGift, and so on down to vvSliderClicker2.
      id = R.id.buttonStartVoice;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The declared type relies on the layout using a compatible view class for that ID;
      // otherwise this assignment throws ClassCastException.
      MaterialButton buttonStartVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartVoice == null) {
        break missingId;
      }

      id = R.id.checkGift;
      CheckBox checkGift = ViewBindings.findChildViewById(rootView, id);
      if (checkGift == null) {
        break missingId;
      }

      id = R.id.chosenDiamondChip;
      MaterialCheckBox chosenDiamondChip = ViewBindings.findChildViewById(rootView, id);
      if (chosenDiamondChip == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.ivCloseOpenVoice;
      ImageView ivCloseOpenVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpenVoice == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      // llGoalNormal is typed ConstraintLayout, unlike the LinearLayout fields around it, so the
      // layout must provide a ConstraintLayout or a subclass under this ID.
      id = R.id.llGoalNormal;
      ConstraintLayout llGoalNormal = ViewBindings.findChildViewById(rootView, id);
      if (llGoalNormal == null) {
        break missingId;
      }

      id = R.id.llInfoSlider;
      LinearLayout llInfoSlider = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSlider == null) {
        break missingId;
      }

      id = R.id.llPremiumVoice;
      LinearLayout llPremiumVoice = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumVoice == null) {
        break missingId;
      }

      id = R.id.llPrivateVoiceGoal;
      LinearLayout llPrivateVoiceGoal = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateVoiceGoal == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llVoiceStartGoal;
      LinearLayout llVoiceStartGoal = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceStartGoal == null) {
        break missingId;
      }

      id = R.id.llYourGoal;
      LinearLayout llYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (llYourGoal == null) {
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

      id = R.id.rlSlider2;
      RelativeLayout rlSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSlider2 == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.textMax;
      TextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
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

      id = R.id.txtGiftGoal;
      TextView txtGiftGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftGoal == null) {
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

      id = R.id.txtMaksUser;
      TextView txtMaksUser = ViewBindings.findChildViewById(rootView, id);
      if (txtMaksUser == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtVoiceTitle;
      TextView txtVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceTitle == null) {
        break missingId;
      }

      // vvSliderClicker and vvSliderClicker2 are typed as plain View, so any view class the layout
      // uses for these IDs is accepted.
      id = R.id.vvSliderClicker;
      View vvSliderClicker = ViewBindings.findChildViewById(rootView, id);
      if (vvSliderClicker == null) {
        break missingId;
      }

      id = R.id.vvSliderClicker2;
      View vvSliderClicker2 = ViewBindings.findChildViewById(rootView, id);
      if (vvSliderClicker2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new DialogStartVoiceStreamBinding((ConstraintLayout) rootView, buttonStartVoice,
          checkGift, chosenDiamondChip, editTitle, ivCloseOpenVoice, linearLayout15, llGoalNormal,
          llInfoSlider, llPremiumVoice, llPrivateVoiceGoal, llTitle, llVoiceStartGoal, llYourGoal,
          lltitle, rlSlider, rlSlider2, slider, slider2, textMax, textMin, textView1010,
          textView1099, textView15, txtChosenDiamond, txtGiftGoal, txtGoalDesc2, txtGoalEdits,
          txtMaksUser, txtValue, txtVoiceTitle, vvSliderClicker, vvSliderClicker2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a layout
    // without checkGift produces a message ending in ':id/checkGift'.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need no try block, but it
    // propagates to them if the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
