/*
 * Gives typed access to the warning layout: a button, a close image and three text views under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, and bind can also
 * wrap a tree that is already inflated. Lookups run in a fixed order and stop at the first missing
 * view, which is reported in a NullPointerException, so a returned binding never has a null field.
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

public final class LayoutWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResetGoals;

  @NonNull
  public final ImageView closeSuccessDialog;

  @NonNull
  public final TextView txtSendGiftDesc;

  @NonNull
  public final TextView txtSendGiftTitle;

  @NonNull
  public final TextView txtStreamWarningDesc;

  private LayoutWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResetGoals, @NonNull ImageView closeSuccessDialog,
      @NonNull TextView txtSendGiftDesc, @NonNull TextView txtSendGiftTitle,
      @NonNull TextView txtStreamWarningDesc) {
    this.rootView = rootView;
    this.btnResetGoals = btnResetGoals;
    this.closeSuccessDialog = closeSuccessDialog;
    this.txtSendGiftDesc = txtSendGiftDesc;
    this.txtSendGiftTitle = txtSendGiftTitle;
    this.txtStreamWarningDesc = txtStreamWarningDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; it is attached only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_warning, parent, false);
    // This path needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnResetGoals;
      // Each failed lookup leaves id at its own value. If txtSendGiftTitle is missing, for
      // example, the error names it and txtStreamWarningDesc is never searched for.
      MaterialButton btnResetGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGoals == null) {
        break missingId;
      }

      id = R.id.closeSuccessDialog;
      ImageView closeSuccessDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeSuccessDialog == null) {
        break missingId;
      }

      id = R.id.txtSendGiftDesc;
      TextView txtSendGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSendGiftDesc == null) {
        break missingId;
      }

      id = R.id.txtSendGiftTitle;
      TextView txtSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSendGiftTitle == null) {
        break missingId;
      }

      id = R.id.txtStreamWarningDesc;
      TextView txtStreamWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamWarningDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here rather
      // than in the lookups.
      return new LayoutWarningBinding((ConstraintLayout) rootView, btnResetGoals, closeSuccessDialog,
          txtSendGiftDesc, txtSendGiftTitle, txtStreamWarningDesc);
    }
    // This is reached only after a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
