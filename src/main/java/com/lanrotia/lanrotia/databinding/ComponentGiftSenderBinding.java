/*
 * Binds the component_gift_sender layout to its single RecyclerView. inflate builds the tree and
 * bind looks up the view under R.id.profile_recycler_view. If that lookup fails, binding throws
 * with the ID's resource name.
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

public final class ComponentGiftSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view exposed; configuring its adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView profileRecyclerView;

  private ComponentGiftSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileRecyclerView) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGiftSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGiftSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; addView attaches the root afterwards
    // when asked.
    View root = inflater.inflate(R.layout.component_gift_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGiftSenderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means profile_recycler_view was not found.
    missingId: {
      id = R.id.profile_recycler_view;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ComponentGiftSenderBinding((ConstraintLayout) rootView, profileRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
