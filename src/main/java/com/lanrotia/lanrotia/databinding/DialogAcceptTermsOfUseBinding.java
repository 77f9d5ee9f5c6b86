/*
 * Binds the dialog_accept_terms_of_use layout: a ConstraintLayout root holding a MaterialButton, a
 * CheckBox and a TextView. Either inflate overload builds the tree and delegates to bind. bind
 * looks up btnNext, cbAccept and tvTitle in that order and throws on the first that is missing. An
 * instance therefore always holds all three views.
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
import com.google.android.material.button.MaterialButton;

public final class DialogAcceptTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final TextView tvTitle;

  private DialogAcceptTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CheckBox cbAccept, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbAccept = cbAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params and does not attach. The following
    // addView attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_accept_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptTermsOfUseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break hands the failed id to the error path. For
    // example, with cbAccept absent, btnNext passes, id stays R.id.cbAccept, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnNext;
      // A view with this id that is not a MaterialButton fails this typed assignment with
      // ClassCastException, as does a plain Button.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbAccept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a ConstraintLayout.
      return new DialogAcceptTermsOfUseBinding((ConstraintLayout) rootView, btnNext, cbAccept,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
