/*
 * Binds the dialog_socket_free_message layout: a ConstraintLayout root with a RelativeLayout, an
 * ImageView, a CircleImageView and two TextViews. inflate hands the inflated root to bind, which
 * looks up the five children by id, stopping at the first one not found, and either constructs the
 * binding from them or throws a NullPointerException naming that id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSocketFreeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView txtTitle;

  private DialogSocketFreeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull ImageView ivCancel,
      @NonNull CircleImageView ivProfile, @NonNull TextView textDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCancel = ivCancel;
    this.ivProfile = ivProfile;
    this.textDesc = textDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocketFreeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocketFreeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the layout root that bind casts;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_socket_free_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocketFreeMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing: btnNext first, txtTitle
      // last.
      id = R.id.btnNext;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // A view with this id that is not a CircleImageView throws ClassCastException on assignment,
      // since the lookup's return type is inferred from this variable.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogSocketFreeMessageBinding((ConstraintLayout) rootView, btnNext, ivCancel,
          ivProfile, textDesc, txtTitle);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
