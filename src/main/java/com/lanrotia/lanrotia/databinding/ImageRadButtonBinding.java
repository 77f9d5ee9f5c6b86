/*
 * Wraps an inflated image_rad_button layout and keeps direct references to its image,
 * relative-layout and text children. inflate builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent. The root
 * view is exposed only through getRoot.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ImageRadButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageI;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView textT;

  private ImageRadButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageI,
      @NonNull RelativeLayout rlBack, @NonNull TextView textT) {
    this.rootView = rootView;
    this.imageI = imageI;
    this.rlBack = rlBack;
    this.textT = textT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so layout params come from parent while attaching is done
    // below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.image_rad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRadButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported.
    missingId: {
      id = R.id.image_i;
      ImageView imageI = ViewBindings.findChildViewById(rootView, id);
      if (imageI == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.text_t;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ImageRadButtonBinding((ConstraintLayout) rootView, imageI, rlBack, textT);
    }
    // id still holds the lookup that failed. For example, if image_i is found but rlBack is not,
    // the message names rlBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
