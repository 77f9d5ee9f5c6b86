/*
 * Binds the layout_custom_notfy layout to a holder that keeps its ConstraintLayout root, a
 * CardView and two TextView views. Either inflate overload builds the tree from that resource and
 * passes it to bind. bind looks up btnInApp, notification_message and txtNavigate in that order,
 * then either returns the holder or throws naming the first id it could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class LayoutCustomNotfyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView rather than a button class, so the view at this id must be a CardView for bind to
   * succeed.
   */
  @NonNull
  public final CardView btnInApp;

  /**
   * Id in the layout is notification_message, and the field takes the camelCase form of that id.
   */
  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView txtNavigate;

  private LayoutCustomNotfyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnInApp,
      @NonNull TextView notificationMessage, @NonNull TextView txtNavigate) {
    this.rootView = rootView;
    this.btnInApp = btnInApp;
    this.notificationMessage = notificationMessage;
    this.txtNavigate = txtNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than the parent. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_custom_notfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotfyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btnInApp is found but notification_message is not, the block exits with id equal
    // to R.id.notification_message, and txtNavigate is never looked up.
    missingId: {
      id = R.id.btnInApp;
      CardView btnInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInApp == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.txtNavigate;
      TextView txtNavigate = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigate == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all three children were found.
      return new LayoutCustomNotfyBinding((ConstraintLayout) rootView, btnInApp, notificationMessage,
          txtNavigate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
