/*
 * Gives typed access to the two child views of the dialog_started_game layout, an ImageView and a
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child and constructs the binding only when both exist, so neither field is ever null.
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

public final class DialogStartedGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseGameDialog;

  @NonNull
  public final TextView txtStartedGame;

  private DialogStartedGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseGameDialog, @NonNull TextView txtStartedGame) {
    this.rootView = rootView;
    this.ivCloseGameDialog = ivCloseGameDialog;
    this.txtStartedGame = txtStartedGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView below would otherwise
    // throw.
    View root = inflater.inflate(R.layout.dialog_started_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartedGameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If ivCloseGameDialog is absent, txtStartedGame is never checked, so the exception names
      // only the first missing ID.
      id = R.id.ivCloseGameDialog;
      ImageView ivCloseGameDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGameDialog == null) {
        break missingId;
      }

      id = R.id.txtStartedGame;
      TextView txtStartedGame = ViewBindings.findChildViewById(rootView, id);
      if (txtStartedGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogStartedGameBinding((ConstraintLayout) rootView, ivCloseGameDialog,
          txtStartedGame);
    }
    // The message carries id's resource name; for example, when only txtStartedGame is missing,
    // the name ends in ':id/txtStartedGame'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
