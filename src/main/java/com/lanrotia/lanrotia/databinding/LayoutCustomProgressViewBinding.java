/*
 * Holds typed references to the image, progress bar and text views of the
 * layout_custom_progress_view layout, whose root is a ConstraintLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child id in a fixed order and
 * either returns a binding with all three views or throws, naming the first id it could not find.
 * After construction the binding holds nothing but these final view references.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class LayoutCustomProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStreamGoalDiamond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtGoalProgress;

  private LayoutCustomProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStreamGoalDiamond, @NonNull ProgressBar progressBar,
      @NonNull TextView txtGoalProgress) {
    this.rootView = rootView;
    this.ivStreamGoalDiamond = ivStreamGoalDiamond;
    this.progressBar = progressBar;
    this.txtGoalProgress = txtGoalProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root rather than
    // the parent, so bind gets the view it expects; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_custom_progress_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws, so a caller who asks for
      // attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStreamGoalDiamond;
      ImageView ivStreamGoalDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamGoalDiamond == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtGoalProgress;
      TextView txtGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalProgress == null) {
        break missingId;
      }

      return new LayoutCustomProgressViewBinding((ConstraintLayout) rootView, ivStreamGoalDiamond,
          progressBar, txtGoalProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
