/*
 * Wraps the layout_custom_publishers layout, a ConstraintLayout root holding one RecyclerView, in
 * a typed binding. inflate builds the view tree and hands it to bind, which must find that
 * RecyclerView below the root or throw with its resource name.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class LayoutCustomPublishersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvPublishers;

  private LayoutCustomPublishersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvPublishers) {
    this.rootView = rootView;
    this.rcvPublishers = rcvPublishers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPublishersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPublishersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_publishers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPublishersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvPublishers;
      // The id is stored before the lookup so that, if the view is absent, the code after the
      // labeled block can turn that same id into a resource name for the error message.
      RecyclerView rcvPublishers = ViewBindings.findChildViewById(rootView, id);
      if (rcvPublishers == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view error.
      return new LayoutCustomPublishersBinding((ConstraintLayout) rootView, rcvPublishers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
