/*
 * Binds the component_message_send layout: a text field, two image icons and the RelativeLayout
 * that wraps the text field. inflate creates the views and calls bind. bind finds the four
 * children in order and stores them. A missing ID throws with its resource name instead of
 * returning a partial binding.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ComponentMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed directly so callers can read the typed text and clear it.
   */
  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final ImageView igStreamGiftUser;

  /**
   * An ImageView, not a Button, so it takes clicks only through a listener the caller sets.
   */
  @NonNull
  public final ImageView ivSendText;

  /**
   * Typed RelativeLayout to match the type the layout declares under R.id.llEditText; a view of
   * another type there would fail the lookup.
   */
  @NonNull
  public final RelativeLayout llEditText;

  private ComponentMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTitle, @NonNull ImageView igStreamGiftUser,
      @NonNull ImageView ivSendText, @NonNull RelativeLayout llEditText) {
    this.rootView = rootView;
    this.editTextTitle = editTextTitle;
    this.igStreamGiftUser = igStreamGiftUser;
    this.ivSendText = ivSendText;
    this.llEditText = llEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent, for bind to
    // use.
    View root = inflater.inflate(R.layout.component_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageSendBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is editTextTitle, igStreamGiftUser, ivSendText, llEditText; if ivSendText is
    // missing, id is R.id.ivSendText at the break and the message names it.
    missingId: {
      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.igStreamGiftUser;
      ImageView igStreamGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (igStreamGiftUser == null) {
        break missingId;
      }

      id = R.id.ivSendText;
      ImageView ivSendText = ViewBindings.findChildViewById(rootView, id);
      if (ivSendText == null) {
        break missingId;
      }

      id = R.id.llEditText;
      RelativeLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast.
      return new ComponentMessageSendBinding((ConstraintLayout) rootView, editTextTitle,
          igStreamGiftUser, ivSendText, llEditText);
    }
    // The message names the exact ID that failed, not just the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
