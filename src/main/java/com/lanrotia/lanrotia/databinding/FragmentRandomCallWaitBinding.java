/*
 * Binds the three views of the fragment_random_call_wait layout: a back image, a Rive animation
 * view and a title text. inflate and bind work the same way as in the other view bindings: lookups
 * run in order, and the first missing id is reported in a NullPointerException.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.lanrotia.lanrotia.R;

public final class FragmentRandomCallWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to the layout id riv_hearth; the snake_case id becomes this camelCase field name.
   */
  @NonNull
  public final RiveAnimationView rivHearth;

  @NonNull
  public final TextView txtRandomTitle;

  private FragmentRandomCallWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RiveAnimationView rivHearth,
      @NonNull TextView txtRandomTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rivHearth = rivHearth;
    this.txtRandomTitle = txtRandomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomCallWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomCallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so bind always receives the layout root, even
    // when a parent is given. addView below performs the attachment.
    View root = inflater.inflate(R.layout.fragment_random_call_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomCallWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource id is spelled riv_hearth, unlike the field name, so changing the layout id
      // means changing this reference.
      id = R.id.riv_hearth;
      RiveAnimationView rivHearth = ViewBindings.findChildViewById(rootView, id);
      if (rivHearth == null) {
        break missingId;
      }

      id = R.id.txtRandomTitle;
      TextView txtRandomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRandomTitle == null) {
        break missingId;
      }

      return new FragmentRandomCallWaitBinding((ConstraintLayout) rootView, ivBack, rivHearth,
          txtRandomTitle);
    }
    // Example: if only txtRandomTitle is missing, id holds R.id.txtRandomTitle at the break, and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
