/*
 * Wraps the dialog_kick_user layout in an immutable holder of typed references to its root
 * ConstraintLayout, the btnDontKick and btnKickUser buttons and three TextViews. Both inflate
 * overloads funnel into bind, which resolves every child by id before the private constructor
 * stores them, so a binding object exists only when all five views were found. Callers keep the
 * instance and read the public final fields instead of repeating findViewById.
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

public final class DialogKickUserBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnDontKick;

  @NonNull public final MaterialButton btnKickUser;

  @NonNull public final TextView txtUserKickDesc;

  @NonNull public final TextView txtUserKickName;

  @NonNull public final TextView txtUserKickTitle;

  private DialogKickUserBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDontKick,
      @NonNull MaterialButton btnKickUser,
      @NonNull TextView txtUserKickDesc,
      @NonNull TextView txtUserKickName,
      @NonNull TextView txtUserKickTitle) {
    this.rootView = rootView;
    this.btnDontKick = btnDontKick;
    this.btnKickUser = btnKickUser;
    this.txtUserKickDesc = txtUserKickDesc;
    this.txtUserKickName = txtUserKickName;
    this.txtUserKickTitle = txtUserKickTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the inflater cannot build LayoutParams for the root, so
    // layout attributes on the root element are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only so the root's
    // LayoutParams match it, and the addView below does the attaching, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_kick_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickUserBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDontKick;
      MaterialButton btnDontKick = ViewBindings.findChildViewById(rootView, id);
      if (btnDontKick == null) {
        break missingId;
      }

      id = R.id.btnKickUser;
      MaterialButton btnKickUser = ViewBindings.findChildViewById(rootView, id);
      if (btnKickUser == null) {
        break missingId;
      }

      id = R.id.txtUserKickDesc;
      TextView txtUserKickDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUserKickDesc == null) {
        break missingId;
      }

      id = R.id.txtUserKickName;
      TextView txtUserKickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserKickName == null) {
        break missingId;
      }

      id = R.id.txtUserKickTitle;
      TextView txtUserKickTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserKickTitle == null) {
        break missingId;
      }

      return new DialogKickUserBinding((ConstraintLayout) rootView, btnDontKick, btnKickUser,
          txtUserKickDesc, txtUserKickName, txtUserKickTitle);
    }
    // Only reached via break, while id still holds the lookup that failed: if btnDontKick is found
    // but btnKickUser is not, the message names btnKickUser and the three TextViews are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
