/*
 * Wraps the stream-closed layout: a ConstraintLayout root with a button, a close image and a
 * warning text. inflate creates the view tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks the three children in order and throws for the first one that is
 * missing, so a returned binding has all fields set.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutStreamClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStreamEnded;

  @NonNull
  public final ImageView closeEndedStream;

  @NonNull
  public final TextView txtStreamWarningDesc;

  private LayoutStreamClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStreamEnded, @NonNull ImageView closeEndedStream,
      @NonNull TextView txtStreamWarningDesc) {
    this.rootView = rootView;
    this.btnStreamEnded = btnStreamEnded;
    this.closeEndedStream = closeEndedStream;
    this.txtStreamWarningDesc = txtStreamWarningDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; adding the root to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_stream_closed, parent, false);
    // This calls addView on parent, so a true flag with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamClosedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnStreamEnded;
      // If btnStreamEnded is missing, id stays R.id.btnStreamEnded and the later lookups are
      // skipped.
      MaterialButton btnStreamEnded = ViewBindings.findChildViewById(rootView, id);
      if (btnStreamEnded == null) {
        break missingId;
      }

      id = R.id.closeEndedStream;
      ImageView closeEndedStream = ViewBindings.findChildViewById(rootView, id);
      if (closeEndedStream == null) {
        break missingId;
      }

      id = R.id.txtStreamWarningDesc;
      TextView txtStreamWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamWarningDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutStreamClosedBinding((ConstraintLayout) rootView, btnStreamEnded,
          closeEndedStream, txtStreamWarningDesc);
    }
    // The resource name for id is looked up only on this failure path, to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
