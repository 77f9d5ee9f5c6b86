/*
 * Gives typed access to the root FrameLayout of layout fragment_boho_club, with no other views and
 * no observable state. Both inflate overloads inflate the layout, optionally attach it, and pass
 * it to bind, which wraps it.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrotia.lanrotia.R;

public final class FragmentBohoClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBohoClubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBohoClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBohoClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only for layout parameters.
    // The view is then added on the next lines when attachToParent is true; in that case a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_boho_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBohoClubBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a FrameLayout makes this cast throw ClassCastException.
    return new FragmentBohoClubBinding((FrameLayout) rootView);
  }
}
