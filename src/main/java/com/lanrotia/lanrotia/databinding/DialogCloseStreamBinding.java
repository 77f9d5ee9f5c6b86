/*
 * Binds the dialog_close_stream layout to a holder with a ConstraintLayout root, two
 * MaterialButtons and a TextView title. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. Both paths end in bind, which requires all three
 * children and throws a NullPointerException naming the first one it cannot find.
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

public final class DialogCloseStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRejectStreamGift;

  @NonNull
  public final MaterialButton btnSendStreamGift;

  @NonNull
  public final TextView txtSendGiftTitle;

  private DialogCloseStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRejectStreamGift, @NonNull MaterialButton btnSendStreamGift,
      @NonNull TextView txtSendGiftTitle) {
    this.rootView = rootView;
    this.btnRejectStreamGift = btnRejectStreamGift;
    this.btnSendStreamGift = btnSendStreamGift;
    this.txtSendGiftTitle = txtSendGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_close_stream, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseStreamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: reject button, send button, then title. The error reports
    // only the earliest missing view, even if later ones are also absent.
    missingId: {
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

      id = R.id.txtSendGiftTitle;
      TextView txtSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSendGiftTitle == null) {
        break missingId;
      }

      // Reaching this line means every child was found, so all of the holder's fields are
      // non-null. The root cast requires a ConstraintLayout root.
      return new DialogCloseStreamBinding((ConstraintLayout) rootView, btnRejectStreamGift,
          btnSendStreamGift, txtSendGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
