/*
 * Binds the dialog_verification layout: a MaterialButton, an ImageView and two TextViews, held in
 * final fields beside the root ConstraintLayout. Both inflate overloads lead into bind, so the
 * same lookups and failure reporting apply whether the caller inflates a new view or passes an
 * existing one. A binding is built only after all four children are found, so none of its fields
 * is null.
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

public final class DialogVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendFace;

  @NonNull
  public final ImageView closeSuccessDialog;

  @NonNull
  public final TextView txtFaceSendDesc;

  @NonNull
  public final TextView txtFaceSendTitle;

  private DialogVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendFace, @NonNull ImageView closeSuccessDialog,
      @NonNull TextView txtFaceSendDesc, @NonNull TextView txtFaceSendTitle) {
    this.rootView = rootView;
    this.btnSendFace = btnSendFace;
    this.closeSuccessDialog = closeSuccessDialog;
    this.txtFaceSendDesc = txtFaceSendDesc;
    this.txtFaceSendTitle = txtFaceSendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent instead of the
    // inflated root. Passing false and attaching through addView means bind always receives the
    // new root.
    View root = inflater.inflate(R.layout.dialog_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // The four ids are checked in declaration order. If btnSendFace and closeSuccessDialog are
    // found but txtFaceSendDesc is missing, the block is left with id set to R.id.txtFaceSendDesc,
    // and txtFaceSendTitle is never searched.
    missingId: {
      id = R.id.btnSendFace;
      MaterialButton btnSendFace = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFace == null) {
        break missingId;
      }

      id = R.id.closeSuccessDialog;
      ImageView closeSuccessDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeSuccessDialog == null) {
        break missingId;
      }

      id = R.id.txtFaceSendDesc;
      TextView txtFaceSendDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFaceSendDesc == null) {
        break missingId;
      }

      id = R.id.txtFaceSendTitle;
      TextView txtFaceSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFaceSendTitle == null) {
        break missingId;
      }

      return new DialogVerificationBinding((ConstraintLayout) rootView, btnSendFace,
          closeSuccessDialog, txtFaceSendDesc, txtFaceSendTitle);
    }
    // The message is built from the resource name rather than the integer id, so it shows the id's
    // name from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
