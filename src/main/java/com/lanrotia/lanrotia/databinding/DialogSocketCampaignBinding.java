/*
 * Binds the dialog_socket_campaign layout: a ConstraintLayout root with a RelativeLayout, an
 * ImageView, a CircleImageView and three TextViews. Both inflate overloads feed bind, which
 * resolves the six children by id in order and returns a fully populated binding or throws.
 * Nothing is stored beyond these final view references, set once by the private constructor.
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

public final class DialogSocketCampaignBinding implements ViewBinding {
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
  public final TextView textPacket;

  @NonNull
  public final TextView txtTitle;

  private DialogSocketCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull ImageView ivCancel,
      @NonNull CircleImageView ivProfile, @NonNull TextView textDesc,
      @NonNull TextView textPacket, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCancel = ivCancel;
    this.ivProfile = ivProfile;
    this.textDesc = textDesc;
    this.textPacket = textPacket;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocketCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocketCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; the parent, if any, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.dialog_socket_campaign, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocketCampaignBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id in place; with
      // btnNext present but ivProfile missing, the message names ivProfile and the three TextViews
      // are never searched.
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
      // The lookup's result type follows this variable, so a view under this id that is not a
      // CircleImageView throws ClassCastException rather than counting as missing.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textPacket;
      TextView textPacket = ViewBindings.findChildViewById(rootView, id);
      if (textPacket == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSocketCampaignBinding((ConstraintLayout) rootView, btnNext, ivCancel,
          ivProfile, textDesc, textPacket, txtTitle);
    }
    // getResourceName turns the int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
