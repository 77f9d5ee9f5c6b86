/*
 * Binds the dialog_broadcast_gift layout, whose root is a CardView, to a typed holder that exposes
 * its one RecyclerView. Both inflate overloads end in bind, which looks up the child by ID and
 * either builds the holder or throws an exception naming the missing ID.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogBroadcastGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rcvBroadcastGift;

  private DialogBroadcastGiftBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rcvBroadcastGift) {
    this.rootView = rootView;
    this.rcvBroadcastGift = rcvBroadcastGift;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcastGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // but still returns the layout's own root, so bind receives the CardView and not parent.
    View root = inflater.inflate(R.layout.dialog_broadcast_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvBroadcastGift;
      RecyclerView rcvBroadcastGift = ViewBindings.findChildViewById(rootView, id);
      if (rcvBroadcastGift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a CardView.
      return new DialogBroadcastGiftBinding((CardView) rootView, rcvBroadcastGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
