/*
 * Binds the dialog_random_match layout: the root ConstraintLayout, the btnContinue
 * AppCompatButton, the btnDiscovery MaterialButton, imageView4, imageView5 and two TextViews.
 * inflate builds the tree and passes it to bind; bind resolves the six children in field order and
 * constructs the binding only if each one is present, so no field is ever null. Nothing is mutated
 * after the constructor, and getRoot hands back the same root on every call.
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
import com.google.android.material.button.MaterialButton;

public final class DialogRandomMatchBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton btnContinue;

  @NonNull public final MaterialButton btnDiscovery;

  @NonNull public final ImageView imageView4;

  @NonNull public final ImageView imageView5;

  @NonNull public final TextView txtRandomDesc;

  @NonNull public final TextView txtRandomDescTwo;

  private DialogRandomMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull MaterialButton btnDiscovery,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull TextView txtRandomDesc, @NonNull TextView txtRandomDescTwo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDiscovery = btnDiscovery;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.txtRandomDesc = txtRandomDesc;
    this.txtRandomDescTwo = txtRandomDescTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so the caller chooses where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used only for LayoutParams, and
    // the addView below attaches the root, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_random_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomMatchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out to the throw, and only
    // full success reaches the return inside it.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDiscovery;
      MaterialButton btnDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscovery == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.txtRandomDesc;
      TextView txtRandomDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRandomDesc == null) {
        break missingId;
      }

      id = R.id.txtRandomDescTwo;
      TextView txtRandomDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtRandomDescTwo == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new DialogRandomMatchBinding((ConstraintLayout) rootView, btnContinue, btnDiscovery,
          imageView4, imageView5, txtRandomDesc, txtRandomDescTwo);
    }
    // If, say, imageView5 is absent, id was set to R.id.imageView5 just before the failed lookup,
    // so that name is reported and the two TextViews are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
