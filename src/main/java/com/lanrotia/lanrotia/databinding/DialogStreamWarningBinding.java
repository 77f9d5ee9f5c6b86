/*
 * Binds the dialog_stream_warning layout. inflate builds the view tree and passes its root to
 * bind, which looks up two MaterialButtons and two TextViews by id and stores them in final fields
 * beside the root ConstraintLayout. bind either returns a binding with every field set or throws,
 * so callers can use the fields without null checks. The root must be a ConstraintLayout because
 * bind casts it.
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

public final class DialogStreamWarningBinding implements ViewBinding {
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

  private DialogStreamWarningBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogStreamWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept as two separate steps. With attachToParent true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_stream_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamWarningBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each lookup sets id before it searches, and the first child that findChildViewById cannot
    // find breaks out of this block and skips the return. For example, if btnRejectStreamGift is
    // found but btnSendStreamGift is not, id is R.id.btnSendStreamGift when control reaches the
    // throw.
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

      return new DialogStreamWarningBinding((ConstraintLayout) rootView, btnRejectStreamGift,
          btnSendStreamGift, txtSendGiftDesc, txtSendGiftTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
