/*
 * Wraps the dialog_play_game layout, holding its root ConstraintLayout, the btnPlayGame button,
 * the ivCloseGameDialog image and the txtGameTitle text. The inflate overloads create the tree and
 * pass it to bind, which confirms all three children exist before building the immutable binding.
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

public final class DialogPlayGameBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnPlayGame;

  @NonNull public final ImageView ivCloseGameDialog;

  @NonNull public final TextView txtGameTitle;

  private DialogPlayGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlayGame, @NonNull ImageView ivCloseGameDialog,
      @NonNull TextView txtGameTitle) {
    this.rootView = rootView;
    this.btnPlayGame = btnPlayGame;
    this.ivCloseGameDialog = ivCloseGameDialog;
    this.txtGameTitle = txtGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-derived LayoutParams are set
    // on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayGameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPlayGame;
      MaterialButton btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.ivCloseGameDialog;
      ImageView ivCloseGameDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGameDialog == null) {
        break missingId;
      }

      id = R.id.txtGameTitle;
      TextView txtGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogPlayGameBinding((ConstraintLayout) rootView, btnPlayGame, ivCloseGameDialog,
          txtGameTitle);
    }
    // After a break, id is the failing lookup; a layout missing only txtGameTitle reports that id
    // after the button and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
