/*
 * Wraps the inflated bottom_stream_settings layout and gives typed access to its root
 * ConstraintLayout and twenty child views. The inflate overloads build the tree and pass it to
 * bind, which finds every child by ID in field order and calls the private constructor only when
 * none is missing. The four divider fields are typed as plain View, so for them only presence is
 * checked, not class. A missing view ends binding with a NullPointerException that names the first
 * absent ID.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomStreamSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView asd;

  /**
   * Declared as View rather than a subclass, so any view class under this ID satisfies bind; the
   * same holds for divider4, divider5 and divider6.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ShapeableImageView imageView14;

  /**
   * Image views and their LinearLayout and TextView counterparts are all held separately; bind
   * requires each one on its own, so removing any single one from the layout makes binding fail.
   */
  @NonNull
  public final ImageView ivChangeStreamCamera;

  @NonNull
  public final ImageView ivCloseStreamSettings;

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

  @NonNull
  public final TextView txtStreamSettingsTitle;

  /**
   * Private so a binding can only come from bind with all twenty-one views already non-null; the
   * argument order in bind must match this parameter order, since many parameters share a type.
   */
  private BottomStreamSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asd, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull ShapeableImageView imageView14,
      @NonNull ImageView ivChangeStreamCamera, @NonNull ImageView ivCloseStreamSettings,
      @NonNull ImageView ivCloseStreamStreamer, @NonNull ImageView ivMuteStream,
      @NonNull ImageView ivSetGoal, @NonNull LinearLayout llChangeCamera,
      @NonNull LinearLayout llCloseStream, @NonNull LinearLayout llMute,
      @NonNull LinearLayout llSetGoal, @NonNull TextView txtChangeCamera,
      @NonNull TextView txtCloseStreamStreamer, @NonNull TextView txtGoal,
      @NonNull TextView txtMuteStreamText, @NonNull TextView txtStreamSettingsTitle) {
    this.rootView = rootView;
    this.asd = asd;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.imageView14 = imageView14;
    this.ivChangeStreamCamera = ivChangeStreamCamera;
    this.ivCloseStreamSettings = ivCloseStreamSettings;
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
    this.txtStreamSettingsTitle = txtStreamSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStreamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are dropped and nothing is attached; the
    // caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build LayoutParams for it, while attachToRoot false makes
    // inflate return the layout root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.bottom_stream_settings, parent, false);
    // Manual attach; parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStreamSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // id is assigned before each lookup, so on break it names the view whose lookup returned null.
    missingId: {
      id = R.id.asd;
      // findChildViewById returns null when no descendant has this ID; a found view of a different
      // class fails the typed assignment with ClassCastException.
      ShapeableImageView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      // Checks go in field order, so if divider4 and txtGoal were both absent only divider4 would
      // be reported.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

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

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeableImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivChangeStreamCamera;
      ImageView ivChangeStreamCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeStreamCamera == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamSettings;
      ImageView ivCloseStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamSettings == null) {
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

      id = R.id.txtStreamSettingsTitle;
      TextView txtStreamSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamSettingsTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BottomStreamSettingsBinding((ConstraintLayout) rootView, asd, divider3, divider4,
          divider5, divider6, imageView14, ivChangeStreamCamera, ivCloseStreamSettings,
          ivCloseStreamStreamer, ivMuteStream, ivSetGoal, llChangeCamera, llCloseStream, llMute,
          llSetGoal, txtChangeCamera, txtCloseStreamStreamer, txtGoal, txtMuteStreamText,
          txtStreamSettingsTitle);
    }
    // Turns the numeric ID into a package:id/entry name, so a missing llMute would show up as
    // id/llMute in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than at the
    // first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
