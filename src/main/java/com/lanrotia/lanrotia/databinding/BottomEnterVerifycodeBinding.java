/*
 * Gives typed access to the four id-bearing child views of the bottom_enter_verifycode layout,
 * including an OtpTextView from an external library. Callers either inflate the layout or bind an
 * existing tree. bind confirms each id exists before building the instance, so the final fields
 * are never null afterward.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * A view binding class for layouts, allowing direct references to 'views' with IDs.
 */
public final class BottomEnterVerifycodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSave;

  /**
   * Typed as the library's OtpTextView, so the layout must use that class under etOtp.
   */
  @NonNull
  public final OtpTextView etOtp;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private BottomEnterVerifycodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSave, @NonNull OtpTextView etOtp, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOtp = etOtp;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEnterVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEnterVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. attachToParent
    // true with parent null throws at addView.
    View root = inflater.inflate(R.layout.bottom_enter_verifycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEnterVerifycodeBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked up, so a break leaves the missing
    // view's id for the error below. The order is btnSave, etOtp, tvSubTitle, tvTitle, and the
    // first miss stops the search.
    missingId: {
      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etOtp;
      OtpTextView etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomEnterVerifycodeBinding((ConstraintLayout) rootView, btnSave, etOtp,
          tvSubTitle, tvTitle);
    }
    // Translates the numeric id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
