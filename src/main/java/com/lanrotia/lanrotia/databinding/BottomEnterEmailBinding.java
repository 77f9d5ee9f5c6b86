/*
 * Gives typed access to the four id-bearing child views of the bottom_enter_email layout. inflate
 * builds the tree and passes it to bind, and bind can also wrap a tree the caller already has.
 * bind either finds every view or throws a NullPointerException naming the first absent id, so a
 * returned binding never holds nulls.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * A view binding class for layouts, allowing direct references to 'views' with IDs.
 */
public final class BottomEnterEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout rather than a button, so the layout must use a RelativeLayout under
   * this id.
   */
  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llEmailEntry;

  @NonNull
  public final TextView tvSubTitle;

  private BottomEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSave, @NonNull EditText etEmail,
      @NonNull LinearLayout llEmailEntry, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.llEmailEntry = llEmailEntry;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens separately, and attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.bottom_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id that could not be found.
    // Lookups stop at the first miss, in the order btnSave, etEmail, llEmailEntry, tvSubTitle.
    missingId: {
      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.llEmailEntry;
      LinearLayout llEmailEntry = ViewBindings.findChildViewById(rootView, id);
      if (llEmailEntry == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new BottomEnterEmailBinding((ConstraintLayout) rootView, btnSave, etEmail, llEmailEntry,
          tvSubTitle);
    }
    // Builds the message from the resource name of the failing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
