/*
 * Binds the dialog_backgroun_permission layout: a ConstraintLayout root with a LinearLayout and
 * three TextViews. inflate builds the tree and hands its root to bind. bind resolves llCall,
 * tvCancel, tvSubTitle and tvTitleCenter in that order. It returns an instance with all four views
 * set, or throws a NullPointerException naming the first missing view.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogBackgrounPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Private, so an instance comes only from bind, after every view has been found and
   * null-checked.
   */
  private DialogBackgrounPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCall, @NonNull TextView tvCancel, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.tvCancel = tvCancel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgrounPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgrounPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told not to attach. The
    // conditional addView does the attaching and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_backgroun_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgrounPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being searched, so a break carries the failed one to the error path. For
    // example, if tvSubTitle is absent, llCall and tvCancel pass, id remains R.id.tvSubTitle, and
    // tvTitleCenter is never looked up.
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new DialogBackgrounPermissionBinding((ConstraintLayout) rootView, llCall, tvCancel,
          tvSubTitle, tvTitleCenter);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
