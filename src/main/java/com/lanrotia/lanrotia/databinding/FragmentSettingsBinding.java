/*
 * Binds the views of the fragment_settings layout to typed final fields, so callers reach each
 * divider, icon, row and label without repeated lookups. Both inflate overloads create the layout
 * and pass its root view to bind. bind looks up every required child by ID in a fixed order and
 * throws on the first one that is absent. getRoot returns the ConstraintLayout root. No other
 * state is held, and the references never change after construction, so one instance stays tied to
 * one view tree.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before it can reach this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivChangeStreamCamera;

  @NonNull
  public final ImageView ivCloseStreamStreamer;

  @NonNull
  public final ImageView ivMuteStream;

  @NonNull
  public final ImageView ivSetGoal;

  @NonNull
  public final LinearLayout llChangeCamera;

  @NonNull
  public final LinearLayout llCloseStream;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSetGoal;

  @NonNull
  public final TextView txtChangeCamera;

  @NonNull
  public final TextView txtCloseStreamStreamer;

  @NonNull
  public final TextView txtGoal;

  @NonNull
  public final TextView txtMuteStreamText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull ImageView ivChangeStreamCamera,
      @NonNull ImageView ivCloseStreamStreamer, @NonNull ImageView ivMuteStream,
      @NonNull ImageView ivSetGoal, @NonNull LinearLayout llChangeCamera,
      @NonNull LinearLayout llCloseStream, @NonNull LinearLayout llMute,
      @NonNull LinearLayout llSetGoal, @NonNull TextView txtChangeCamera,
      @NonNull TextView txtCloseStreamStreamer, @NonNull TextView txtGoal,
      @NonNull TextView txtMuteStreamText) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.ivChangeStreamCamera = ivChangeStreamCamera;
    this.ivCloseStreamStreamer = ivCloseStreamStreamer;
    this.ivMuteStream = ivMuteStream;
    this.ivSetGoal = ivSetGoal;
    this.llChangeCamera = llChangeCamera;
    this.llCloseStream = llCloseStream;
    this.llMute = llMute;
    this.llSetGoal = llSetGoal;
    this.txtChangeCamera = txtChangeCamera;
    this.txtCloseStreamStreamer = txtCloseStreamStreamer;
    this.txtGoal = txtGoal;
    this.txtMuteStreamText = txtMuteStreamText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout params are therefore not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. This keeps bind
    // working on the layout's own root view, because LayoutInflater returns the parent instead
    // when it attaches.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true. With a null parent, this branch
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out to the error path below,
    // and full success returns from inside the block.
    missingId: {
      id = R.id.divider4;
      // findChildViewById searches the descendants of rootView. The order of lookups decides which
      // ID is reported when several are absent: if both divider5 and txtGoal are missing, divider5
      // is the one named.
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.ivChangeStreamCamera;
      ImageView ivChangeStreamCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeStreamCamera == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamStreamer;
      ImageView ivCloseStreamStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamStreamer == null) {
        break missingId;
      }

      id = R.id.ivMuteStream;
      ImageView ivMuteStream = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteStream == null) {
        break missingId;
      }

      id = R.id.ivSetGoal;
      ImageView ivSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivSetGoal == null) {
        break missingId;
      }

      id = R.id.llChangeCamera;
      LinearLayout llChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCamera == null) {
        break missingId;
      }

      id = R.id.llCloseStream;
      LinearLayout llCloseStream = ViewBindings.findChildViewById(rootView, id);
      if (llCloseStream == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.llSetGoal;
      LinearLayout llSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (llSetGoal == null) {
        break missingId;
      }

      id = R.id.txtChangeCamera;
      TextView txtChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeCamera == null) {
        break missingId;
      }

      id = R.id.txtCloseStreamStreamer;
      TextView txtCloseStreamStreamer = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseStreamStreamer == null) {
        break missingId;
      }

      id = R.id.txtGoal;
      TextView txtGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGoal == null) {
        break missingId;
      }

      id = R.id.txtMuteStreamText;
      TextView txtMuteStreamText = ViewBindings.findChildViewById(rootView, id);
      if (txtMuteStreamText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, divider4, divider5, divider6,
          ivChangeStreamCamera, ivCloseStreamStreamer, ivMuteStream, ivSetGoal, llChangeCamera,
          llCloseStream, llMute, llSetGoal, txtChangeCamera, txtCloseStreamStreamer, txtGoal,
          txtMuteStreamText);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
