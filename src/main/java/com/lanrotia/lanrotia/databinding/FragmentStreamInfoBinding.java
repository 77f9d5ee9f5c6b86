/*
 * Holds typed references to the views of the fragment_stream_info layout. inflate inflates the
 * layout without attaching it, adds it to the parent only on request, and hands the root to bind.
 * bind resolves thirteen children by id, one after another, and creates the binding only when none
 * is null. The first missing child ends the search, and its resource name is reported in a
 * NullPointerException.
 */
package com.lanrotia.lanrotia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class FragmentStreamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView ivScrollDownGifters;

  @NonNull
  public final ImageView ivScrollDownViewer;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llSeeGifts;

  @NonNull
  public final LinearLayout llViewer;

  @NonNull
  public final RecyclerView rcvGifterList;

  @NonNull
  public final RecyclerView rcvUserList;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtSeeGifts;

  @NonNull
  public final TextView txtTimerDuration;

  @NonNull
  public final TextView txtViewer;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentStreamInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider4,
      @NonNull View divider5, @NonNull ImageView ivScrollDownGifters,
      @NonNull ImageView ivScrollDownViewer, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llSeeGifts, @NonNull LinearLayout llViewer,
      @NonNull RecyclerView rcvGifterList, @NonNull RecyclerView rcvUserList,
      @NonNull TextView txtDuration, @NonNull TextView txtSeeGifts,
      @NonNull TextView txtTimerDuration, @NonNull TextView txtViewer) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.ivScrollDownGifters = ivScrollDownGifters;
    this.ivScrollDownViewer = ivScrollDownViewer;
    this.llDuration = llDuration;
    this.llSeeGifts = llSeeGifts;
    this.llViewer = llViewer;
    this.rcvGifterList = rcvGifterList;
    this.rcvUserList = rcvUserList;
    this.txtDuration = txtDuration;
    this.txtSeeGifts = txtSeeGifts;
    this.txtTimerDuration = txtTimerDuration;
    this.txtViewer = txtViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own top view. parent is used
    // only for layout parameters and, when attachToParent is true, for the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stream_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a view inflated here gets the same missing-view
    // check as one passed to bind directly.
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentStreamInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the constructor call and reaches the code that builds the
    // exception.
    missingId: {
      // id always holds the id being tried. For example, if divider4 is found but divider5 is not,
      // id equals R.id.divider5 when the break runs.
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivScrollDownGifters;
      // The typed assignment casts whatever view has this id. A view that is not an ImageView
      // throws ClassCastException instead of being reported as missing.
      ImageView ivScrollDownGifters = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDownGifters == null) {
        break missingId;
      }

      id = R.id.ivScrollDownViewer;
      ImageView ivScrollDownViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDownViewer == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.llSeeGifts;
      LinearLayout llSeeGifts = ViewBindings.findChildViewById(rootView, id);
      if (llSeeGifts == null) {
        break missingId;
      }

      id = R.id.llViewer;
      LinearLayout llViewer = ViewBindings.findChildViewById(rootView, id);
      if (llViewer == null) {
        break missingId;
      }

      id = R.id.rcvGifterList;
      // Both lists are required. A layout without either id fails here or at the next lookup.
      RecyclerView rcvGifterList = ViewBindings.findChildViewById(rootView, id);
      if (rcvGifterList == null) {
        break missingId;
      }

      id = R.id.rcvUserList;
      RecyclerView rcvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserList == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtSeeGifts;
      TextView txtSeeGifts = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeGifts == null) {
        break missingId;
      }

      id = R.id.txtTimerDuration;
      TextView txtTimerDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerDuration == null) {
        break missingId;
      }

      id = R.id.txtViewer;
      TextView txtViewer = ViewBindings.findChildViewById(rootView, id);
      if (txtViewer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentStreamInfoBinding((ConstraintLayout) rootView, divider4, divider5,
          ivScrollDownGifters, ivScrollDownViewer, llDuration, llSeeGifts, llViewer, rcvGifterList,
          rcvUserList, txtDuration, txtSeeGifts, txtTimerDuration, txtViewer);
    }
    // Turns the numeric id into its full resource name. Resources.NotFoundException is thrown
    // instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
