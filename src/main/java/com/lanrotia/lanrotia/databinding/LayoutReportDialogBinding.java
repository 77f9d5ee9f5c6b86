/*
 * Gives typed access to the report dialog's two buttons, close icon and text view under a
 * ConstraintLayout root. Callers get an instance from inflate, which builds the layout and
 * delegates to bind, or from bind on an existing tree. bind throws unless all four children are
 * found, so every field of a returned binding is non-null.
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

public final class LayoutReportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCloseReport;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final ImageView ivCloseReportDialog;

  @NonNull
  public final TextView txtSendGiftDesc;

  private LayoutReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCloseReport, @NonNull MaterialButton btnReport,
      @NonNull ImageView ivCloseReportDialog, @NonNull TextView txtSendGiftDesc) {
    this.rootView = rootView;
    this.btnCloseReport = btnCloseReport;
    this.btnReport = btnReport;
    this.ivCloseReportDialog = ivCloseReportDialog;
    this.txtSendGiftDesc = txtSendGiftDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_report_dialog, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCloseReport;
      // Lookups run in the same order as the constructor's parameters, and the first one that
      // returns null stops the search.
      MaterialButton btnCloseReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReport == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.ivCloseReportDialog;
      ImageView ivCloseReportDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReportDialog == null) {
        break missingId;
      }

      id = R.id.txtSendGiftDesc;
      TextView txtSendGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSendGiftDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only accepts a tree whose root has
      // that type.
      return new LayoutReportDialogBinding((ConstraintLayout) rootView, btnCloseReport, btnReport,
          ivCloseReportDialog, txtSendGiftDesc);
    }
    // This is reached only by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
