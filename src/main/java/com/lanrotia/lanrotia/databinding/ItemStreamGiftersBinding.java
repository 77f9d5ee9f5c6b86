/*
 * Wraps one inflated item_stream_gifters layout with a ConstraintLayout root and keeps typed
 * references to its three id-bearing children. The inflate overloads create the view tree and hand
 * it to bind. bind resolves cardAuidence, ivStreamSenderProfile and txtStreamerCount in that order
 * and fails on the first one absent. The finished object only hands out the views bind found.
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

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemStreamGiftersBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAuidence;

  @NonNull
  public final CircleImageView ivStreamSenderProfile;

  @NonNull
  public final TextView txtStreamerCount;

  // Reached only from bind, once all three lookups have returned non-null views.
  private ItemStreamGiftersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAuidence, @NonNull CircleImageView ivStreamSenderProfile,
      @NonNull TextView txtStreamerCount) {
    this.rootView = rootView;
    this.cardAuidence = cardAuidence;
    this.ivStreamSenderProfile = ivStreamSenderProfile;
    this.txtStreamerCount = txtStreamerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamGiftersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamGiftersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, and the parent only shapes the LayoutParams.
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stream_gifters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamGiftersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A break skips the return, so the code after this block runs only when a view is missing.
    // Example: if cardAuidence is present but ivStreamSenderProfile is not, id stays at
    // R.id.ivStreamSenderProfile and txtStreamerCount is never looked up.
    missingId: {
      id = R.id.cardAuidence;
      CardView cardAuidence = ViewBindings.findChildViewById(rootView, id);
      if (cardAuidence == null) {
        break missingId;
      }

      id = R.id.ivStreamSenderProfile;
      CircleImageView ivStreamSenderProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamSenderProfile == null) {
        break missingId;
      }

      id = R.id.txtStreamerCount;
      TextView txtStreamerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamerCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemStreamGiftersBinding((ConstraintLayout) rootView, cardAuidence,
          ivStreamSenderProfile, txtStreamerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
