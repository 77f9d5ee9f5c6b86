/*
 * Wraps the root FrameLayout of the fragment_gains layout; no child views are bound by id, so bind
 * only checks for null and casts.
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

public final class FragmentGainsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGainsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params here, and the root is attached with addView, which requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentGainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the message rootView on null input; a root that is not a FrameLayout fails the
   * cast with a ClassCastException instead.
   */
  @NonNull
  public static FragmentGainsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGainsBinding((FrameLayout) rootView);
  }
}
