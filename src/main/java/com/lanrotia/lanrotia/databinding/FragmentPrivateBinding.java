/*
 * Binds the fragment_private layout, whose root is a FrameLayout, exposing a plain divider View,
 * an ImageView, two LinearLayouts, a RecyclerView and two TextViews as public final fields. Both
 * inflate overloads end in bind, which looks the seven children up by id and either builds the
 * object or throws naming the first one missing. Nothing here sets an adapter or layout manager on
 * the RecyclerView; it is handed over exactly as inflated.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

@SuppressWarnings("unused")
public final class FragmentPrivateBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns the concrete layout type and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivScrollDownGifters;

  @NonNull
  public final LinearLayout llSeeGifts;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RecyclerView rcvGifterList;

  @NonNull
  public final TextView txtSeeGifts;

  @NonNull
  public final TextView txtStart;

  private FragmentPrivateBinding(@NonNull FrameLayout rootView, @NonNull View divider4,
      @NonNull ImageView ivScrollDownGifters, @NonNull LinearLayout llSeeGifts,
      @NonNull LinearLayout llStart, @NonNull RecyclerView rcvGifterList,
      @NonNull TextView txtSeeGifts, @NonNull TextView txtStart) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.ivScrollDownGifters = ivScrollDownGifters;
    this.llSeeGifts = llSeeGifts;
    this.llStart = llStart;
    this.rcvGifterList = rcvGifterList;
    this.txtSeeGifts = txtSeeGifts;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added separately below. A null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the view to report.
    int id;
    // Each failed lookup breaks to the throw with id left on that lookup, so the reported view is
    // the first missing one in this order: divider4, ivScrollDownGifters, llSeeGifts, llStart,
    // rcvGifterList, txtSeeGifts, txtStart.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ivScrollDownGifters;
      ImageView ivScrollDownGifters = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDownGifters == null) {
        break missingId;
      }

      id = R.id.llSeeGifts;
      LinearLayout llSeeGifts = ViewBindings.findChildViewById(rootView, id);
      if (llSeeGifts == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rcvGifterList;
      RecyclerView rcvGifterList = ViewBindings.findChildViewById(rootView, id);
      if (rcvGifterList == null) {
        break missingId;
      }

      id = R.id.txtSeeGifts;
      TextView txtSeeGifts = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeGifts == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentPrivateBinding((FrameLayout) rootView, divider4, ivScrollDownGifters,
          llSeeGifts, llStart, rcvGifterList, txtSeeGifts, txtStart);
    }
    // Turns the numeric id into its package:type/entry name, for example ending in
    // id/rcvGifterList, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
