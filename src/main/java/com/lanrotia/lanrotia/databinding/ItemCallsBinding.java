/*
 * Binds one item_calls row: a LinearLayout with an ImageFilterView, a circular profile image, a
 * type icon, a duration label and a user-name label. inflate builds the row and always passes it
 * to bind. bind finds the five children by id in a fixed order and constructs the binding only
 * after every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities, so this child must be declared with
   * that class in the layout for the typed lookup to match.
   */
  @NonNull
  public final ImageFilterView ivCall;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvUserName;

  private ItemCallsBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivCall,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivType, @NonNull TextView tvDuration,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivProfile = ivProfile;
    this.ivType = ivType;
    this.tvDuration = tvDuration;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent while bind still receives the
    // row root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups in declaration order; the first null leaves the block with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.ivCall;
      // The found view is typed as ImageFilterView. A view with this id but of an unrelated class
      // fails with ClassCastException rather than being reported as missing.
      ImageFilterView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new ItemCallsBinding((LinearLayout) rootView, ivCall, ivProfile, ivType, tvDuration,
          tvUserName);
    }
    // For example, a row that has ivCall and ivProfile but no ivType reports ivType, even if
    // tvDuration is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
