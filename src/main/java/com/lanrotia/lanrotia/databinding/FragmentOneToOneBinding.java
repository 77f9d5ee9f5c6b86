package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrotia.lanrotia.R;

/**
 * Holds the root FrameLayout of R.layout.fragment_one_to_one, which has no child views with ids to
 * expose, and provides inflate and bind factories that wrap the root.
 */
public final class FragmentOneToOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOneToOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that any attach happens through addView. When attachToParent
    // is true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_to_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneToOneBinding bind(@NonNull View rootView) {
    // Fails fast on null. A root of any type other than FrameLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOneToOneBinding((FrameLayout) rootView);
  }
}
