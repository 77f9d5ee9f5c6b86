/*
 * Binds the dialog_message_pack_offer layout: the root ConstraintLayout plus blurView, the
 * buyMessagePack button, closeIcon and two TextViews are looked up once and exposed as public
 * final fields. inflate creates the view tree and hands it to bind, while bind alone can wrap a
 * tree inflated elsewhere; either way construction fails with an exception rather than returning a
 * partly filled binding.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogMessagePackOfferBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View blurView;

  @NonNull public final AppCompatButton buyMessagePack;

  @NonNull public final ImageView closeIcon;

  @NonNull public final TextView txtDaysDesc;

  @NonNull public final TextView txtDiamondsPack;

  private DialogMessagePackOfferBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull AppCompatButton buyMessagePack, @NonNull ImageView closeIcon,
      @NonNull TextView txtDaysDesc, @NonNull TextView txtDiamondsPack) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.buyMessagePack = buyMessagePack;
    this.closeIcon = closeIcon;
    this.txtDaysDesc = txtDaysDesc;
    this.txtDiamondsPack = txtDiamondsPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagePackOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where getRoot() is placed and the root
    // gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessagePackOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_pack_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagePackOfferBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
    // itself, so a root carrying one of these ids does not satisfy the lookup.
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.buyMessagePack;
      AppCompatButton buyMessagePack = ViewBindings.findChildViewById(rootView, id);
      if (buyMessagePack == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.txtDaysDesc;
      TextView txtDaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysDesc == null) {
        break missingId;
      }

      id = R.id.txtDiamondsPack;
      TextView txtDiamondsPack = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondsPack == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a differently typed root
      // passes all five lookups and then throws ClassCastException here.
      return new DialogMessagePackOfferBinding((ConstraintLayout) rootView, blurView,
          buyMessagePack, closeIcon, txtDaysDesc, txtDiamondsPack);
    }
    // id is assigned before every lookup, so after a break it names the first missing view, e.g. a
    // layout lacking closeIcon reports closeIcon even if txtDaysDesc is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
