/*
 * Binds the dialog_report layout: the root ConstraintLayout, the btnSend button, the etDescription
 * EditText, the llDescription LinearLayout, four RadioButtons, radioGroup1 and the tvCancel text.
 * Both inflate paths end in bind, which checks all nine ids in field order and constructs the
 * binding only when each one resolves, so callers can use every field without null checks. The
 * class only exposes views; it sets no listeners and keeps no state beyond the references.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogReportBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnSend;

  @NonNull public final EditText etDescription;

  @NonNull public final LinearLayout llDescription;

  @NonNull public final RadioButton radioButton1;

  @NonNull public final RadioButton radioButton2;

  @NonNull public final RadioButton radioButton3;

  @NonNull public final RadioButton radioButton4;

  @NonNull public final RadioGroup radioGroup1;

  @NonNull public final TextView tvCancel;

  private DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull EditText etDescription, @NonNull LinearLayout llDescription,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioGroup radioGroup1, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etDescription = etDescription;
    this.llDescription = llDescription;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup1 = radioGroup1;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the root gets no parent-derived LayoutParams and the
    // caller attaches getRoot() wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens exactly once, through addView
    // below; a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches the children of rootView and their subtrees, so nested views are
    // found at any depth below the root, but the root's own id is not matched.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      // radioGroup1 is resolved after the four RadioButtons only because of field order; the
      // binding itself records no link between the group and the buttons.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the root element to be a ConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new DialogReportBinding((ConstraintLayout) rootView, btnSend, etDescription,
          llDescription, radioButton1, radioButton2, radioButton3, radioButton4, radioGroup1,
          tvCancel);
    }
    // Reached only through break: if, for example, radioButton3 is missing, id still equals
    // R.id.radioButton3, the message names it, and radioButton4, radioGroup1 and tvCancel are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
