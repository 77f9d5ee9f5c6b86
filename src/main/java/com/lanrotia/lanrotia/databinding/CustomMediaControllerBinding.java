/*
 * Binds the custom_media_controller layout, a RelativeLayout root holding two ImageButtons.
 * Inflation creates the tree and bind resolves both buttons by id. bind returns a fully populated
 * instance or throws a NullPointerException that names the first button it could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class CustomMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton playPauseButton;

  private CustomMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fullScreenButton, @NonNull ImageButton playPauseButton) {
    this.rootView = rootView;
    this.fullScreenButton = fullScreenButton;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only provides layout params. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMediaControllerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is updated before each one. If neither button
    // exists, the reported id is fullScreenButton, because the first break skips the second
    // search.
    missingId: {
      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other root class fails here with
      // ClassCastException.
      return new CustomMediaControllerBinding((RelativeLayout) rootView, fullScreenButton,
          playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
