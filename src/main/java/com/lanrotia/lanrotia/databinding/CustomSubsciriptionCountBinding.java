/*
 * Binds the custom_subsciription_count layout, whose CardView root holds a ConstraintLayout with
 * an ImageView and a TextView. inflate builds the tree and passes the root to bind. bind resolves
 * the three ids in a fixed order. It returns an instance only when all three views exist;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class CustomSubsciriptionCountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout llCount;

  @NonNull
  public final ImageView subsCountImage;

  @NonNull
  public final TextView tvSubsCount;

  private CustomSubsciriptionCountBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout llCount, @NonNull ImageView subsCountImage,
      @NonNull TextView tvSubsCount) {
    this.rootView = rootView;
    this.llCount = llCount;
    this.subsCountImage = subsCountImage;
    this.tvSubsCount = tvSubsCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubsciriptionCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubsciriptionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. The addView step attaches
    // the root when asked, and that fails with a null parent.
    View root = inflater.inflate(R.layout.custom_subsciription_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubsciriptionCountBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break leaves the failed id for the error message. If
    // llCount and tvSubsCount are both missing, only llCount is reported, since the search stops
    // at the first miss.
    missingId: {
      id = R.id.llCount;
      ConstraintLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.subsCountImage;
      ImageView subsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (subsCountImage == null) {
        break missingId;
      }

      id = R.id.tvSubsCount;
      TextView tvSubsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsCount == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class makes this cast throw
      // ClassCastException.
      return new CustomSubsciriptionCountBinding((CardView) rootView, llCount, subsCountImage,
          tvSubsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
