/*
 * Wraps the dialog_select_multimedia_type layout, whose root ConstraintLayout has the three
 * TextViews tvPhoto, tvTitle and tvVideo below it. inflate creates the tree and defers to bind,
 * which builds the unchanging binding only after all three are found.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogSelectMultimediaTypeBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView tvPhoto;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvVideo;

  private DialogSelectMultimediaTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhoto, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMultimediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root stays detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMultimediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_multimedia_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMultimediaTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached once all three exist; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogSelectMultimediaTypeBinding((ConstraintLayout) rootView, tvPhoto, tvTitle,
          tvVideo);
    }
    // id holds the failed lookup, so a layout lacking only tvVideo reports tvVideo's resource name
    // after tvPhoto and tvTitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
