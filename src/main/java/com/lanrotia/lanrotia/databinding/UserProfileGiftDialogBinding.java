/*
 * Binds the user_profile_gift_dialog layout, whose CardView root holds one RecyclerView. Inflating
 * always finishes in bind, which finds the RecyclerView by id and throws with its resource name if
 * it is absent.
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

public final class UserProfileGiftDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rcvGiftNew;

  private UserProfileGiftDialogBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rcvGiftNew) {
    this.rootView = rootView;
    this.rcvGiftNew = rcvGiftNew;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // while attachment stays optional; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileGiftDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcvGiftNew;
      RecyclerView rcvGiftNew = ViewBindings.findChildViewById(rootView, id);
      if (rcvGiftNew == null) {
        break missingId;
      }

      // Reached only when rcvGiftNew was found; the cast requires the root to be a CardView.
      return new UserProfileGiftDialogBinding((CardView) rootView, rcvGiftNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
