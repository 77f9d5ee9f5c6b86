/*
 * Binds the dialog_call_question layout to a holder with a ConstraintLayout root, a LinearLayout
 * and two TextViews. inflate turns the layout into views and hands the root to bind. bind resolves
 * each child by ID in a fixed order, stops at the first one that is absent, and throws an
 * exception that names it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogCallQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  private DialogCallQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCall,
      @NonNull TextView tvCall, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attachment is done by hand
    // below, so the View handed on is the layout root and not parent.
    View root = inflater.inflate(R.layout.dialog_call_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of the labeled block leaves id set to the view
    // that was not found. If llCall is present and tvCall is missing, the message names tvCall's
    // resource.
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogCallQuestionBinding((ConstraintLayout) rootView, llCall, tvCall, tvCancel);
    }
    // getResourceName returns the full package:type/entry name of the missing ID for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
