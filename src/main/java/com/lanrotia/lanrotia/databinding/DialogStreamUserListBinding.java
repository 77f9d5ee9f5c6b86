/*
 * Wraps the root of the dialog_stream_user_list layout, which has no bound child views, so the
 * binding holds only the root ConstraintLayout. Both inflate overloads end in bind, and the
 * one-argument overload inflates with no parent and leaves the view detached.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotia.lanrotia.R;

public final class DialogStreamUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogStreamUserListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the view is
    // attached in a separate step below. That step needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_stream_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamUserListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogStreamUserListBinding((ConstraintLayout) rootView);
  }
}
