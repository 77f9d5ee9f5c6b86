/*
 * Gives typed access to the publisher_kick_layout views: a ConstraintLayout root, a MaterialButton
 * and two TextViews. The two-argument inflate delegates to the full inflate with no parent, which
 * inflates the layout and hands the root to bind. bind resolves each child by id and returns a
 * binding only when every lookup succeeds. On the first missing view it stops and throws a
 * NullPointerException carrying that view's resource name.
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

public final class PublisherKickLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton publisherKickButton;

  @NonNull
  public final TextView txtSendGiftDesc;

  @NonNull
  public final TextView txtSendGiftTitle;

  private PublisherKickLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton publisherKickButton, @NonNull TextView txtSendGiftDesc,
      @NonNull TextView txtSendGiftTitle) {
    this.rootView = rootView;
    this.publisherKickButton = publisherKickButton;
    this.txtSendGiftDesc = txtSendGiftDesc;
    this.txtSendGiftTitle = txtSendGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherKickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherKickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; addView below does it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.publisher_kick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherKickLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order button, description, title; for example, if txtSendGiftDesc is
    // missing, id stays R.id.txtSendGiftDesc when control breaks out of this block.
    missingId: {
      id = R.id.publisherKickButton;
      MaterialButton publisherKickButton = ViewBindings.findChildViewById(rootView, id);
      if (publisherKickButton == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PublisherKickLayoutBinding((ConstraintLayout) rootView, publisherKickButton,
          txtSendGiftDesc, txtSendGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
