/*
 * Binds the dialog_image_gift layout, a ConstraintLayout holding a single ImageView, to a typed
 * holder. inflate creates the views, and bind finds ivImageGift by ID, throwing with the ID's
 * resource name if it is absent.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class DialogImageGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageGift;

  private DialogImageGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageGift) {
    this.rootView = rootView;
    this.ivImageGift = ivImageGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_gift, parent, false);
    // attachToParent set to true requires a non-null parent. The view is added after inflation, so
    // bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageGift;
      ImageView ivImageGift = ViewBindings.findChildViewById(rootView, id);
      // A null here means the root has no descendant with the ivImageGift ID.
      if (ivImageGift == null) {
        break missingId;
      }

      return new DialogImageGiftBinding((ConstraintLayout) rootView, ivImageGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
