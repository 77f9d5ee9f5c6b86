/*
 * Binds the bottom_user_settings layout to a back icon and four LinearLayout rows. inflate builds
 * the view tree and passes its root to bind. bind looks up each view by ID once and passes them to
 * the private constructor, which stores them in final fields so callers can reach them without
 * searching the tree again. If any ID is absent, binding stops with an exception that names that
 * ID.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class BottomUserSettingsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is typed ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llChangeEMail;

  @NonNull
  public final LinearLayout llChangePassowrd;

  @NonNull
  public final LinearLayout llChangePhoneNumber;

  @NonNull
  public final LinearLayout llRemoveUser;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private BottomUserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llChangeEMail,
      @NonNull LinearLayout llChangePassowrd, @NonNull LinearLayout llChangePhoneNumber,
      @NonNull LinearLayout llRemoveUser) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llChangeEMail = llChangeEMail;
    this.llChangePassowrd = llChangePassowrd;
    this.llChangePhoneNumber = llChangePhoneNumber;
    this.llRemoveUser = llRemoveUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BottomUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent; the addView step
    // then does the attaching.
    View root = inflater.inflate(R.layout.bottom_user_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUserSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and the return inside
    // runs only when all five views are found; the label and the String missingId share a name
    // without clashing because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llChangeEMail;
      LinearLayout llChangeEMail = ViewBindings.findChildViewById(rootView, id);
      if (llChangeEMail == null) {
        break missingId;
      }

      id = R.id.llChangePassowrd;
      LinearLayout llChangePassowrd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassowrd == null) {
        break missingId;
      }

      id = R.id.llChangePhoneNumber;
      LinearLayout llChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.llRemoveUser;
      LinearLayout llRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new BottomUserSettingsBinding((ConstraintLayout) rootView, ivBack, llChangeEMail,
          llChangePassowrd, llChangePhoneNumber, llRemoveUser);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing ivBack is reported
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
