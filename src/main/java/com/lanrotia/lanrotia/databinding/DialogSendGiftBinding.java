/*
 * Holds typed references to the views of the dialog_send_gift layout: a ConstraintLayout root, two
 * MaterialButtons and two TextViews. Both inflate overloads end in bind, which finds each child by
 * id under the root and either builds the binding or throws, so a returned instance never holds a
 * null view.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRejectStreamGift;

  @NonNull
  public final MaterialButton btnSendStreamGift;

  @NonNull
  public final TextView txtSendGiftDesc;

  @NonNull
  public final TextView txtSendGiftTitle;

  private DialogSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRejectStreamGift, @NonNull MaterialButton btnSendStreamGift,
      @NonNull TextView txtSendGiftDesc, @NonNull TextView txtSendGiftTitle) {
    this.rootView = rootView;
    this.btnRejectStreamGift = btnRejectStreamGift;
    this.btnSendStreamGift = btnSendStreamGift;
    this.txtSendGiftDesc = txtSendGiftDesc;
    this.txtSendGiftTitle = txtSendGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent;
    // parent only supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both buttons are missing only btnRejectStreamGift is
      // reported.
      id = R.id.btnRejectStreamGift;
      MaterialButton btnRejectStreamGift = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectStreamGift == null) {
        break missingId;
      }

      id = R.id.btnSendStreamGift;
      MaterialButton btnSendStreamGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendStreamGift == null) {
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

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, btnRejectStreamGift,
          btnSendStreamGift, txtSendGiftDesc, txtSendGiftTitle);
    }
    // Reached only by a break; getResourceName turns the int id into a package:id/entry name, e.g.
    // one ending in id/btnSendStreamGift when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
