/*
 * Wraps the fragment_video2 layout with view binding: inflate creates the view tree, and bind
 * looks up seven required child views by id and stores them in final fields of a new instance.
 * After that the object only holds references and never refreshes or observes anything. bind
 * succeeds only when the root is a ConstraintLayout and every child is present; otherwise it
 * throws a ClassCastException or a NullPointerException that names the missing id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.cardstackview.CardStackView;

/**
 * Holds the views of the fragment_video2 layout: the swipeable user cards and their loading, empty
 * and hint states.
 */
public final class FragmentVideo2Binding implements ViewBinding {
  /**
   * Private so callers use getRoot, which returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cdEmptyCaseUsers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final LinearLayout llEmptyCase;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSwipe;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view.
   */
  private FragmentVideo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cdEmptyCaseUsers, @NonNull ImageView ivBack,
      @NonNull ImageView ivSwipe, @NonNull LinearLayout llEmptyCase,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlSwipe,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.cdEmptyCaseUsers = cdEmptyCaseUsers;
    this.ivBack = ivBack;
    this.ivSwipe = ivSwipe;
    this.llEmptyCase = llEmptyCase;
    this.rlLoading = rlLoading;
    this.rlSwipe = rlSwipe;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params built for that
    // parent but is not added yet.
    View root = inflater.inflate(R.layout.fragment_video2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves the block before the return, so the constructor runs only when all seven
    // views were found, and leaving the block always ends in the throw below.
    missingId: {
      id = R.id.cdEmptyCaseUsers;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with a ClassCastException.
      CardStackView cdEmptyCaseUsers = ViewBindings.findChildViewById(rootView, id);
      if (cdEmptyCaseUsers == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwipe;
      ImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.llEmptyCase;
      LinearLayout llEmptyCase = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCase == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rlSwipe;
      RelativeLayout rlSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipe == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException even when every child was found.
      return new FragmentVideo2Binding((ConstraintLayout) rootView, cdEmptyCaseUsers, ivBack,
          ivSwipe, llEmptyCase, rlLoading, rlSwipe, swipeToRefresh);
    }
    // Example: if rlLoading is absent, id still holds R.id.rlLoading, and getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
