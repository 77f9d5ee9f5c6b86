/*
 * Wraps one inflated item_stream_viewer layout, a LinearLayout row holding two MaterialButtons, a
 * circular profile image and a name label, and stores these as typed final fields. The inflate
 * overloads build the tree and pass it to bind. bind looks each child up by id in declaration
 * order and constructs the object only once all four exist. The class sets no listeners or content
 * itself; those go on the exposed fields.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemStreamViewerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final MaterialButton kickButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView userName;

  // Only bind calls this, passing four non-null views.
  private ItemStreamViewerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton followButton, @NonNull MaterialButton kickButton,
      @NonNull CircleImageView profileImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.kickButton = kickButton;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_stream_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamViewerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A missing view breaks out here and skips the return. Example: with followButton and
    // kickButton present but profileImage absent, id stops at R.id.profileImage and userName is
    // not looked up.
    missingId: {
      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.kickButton;
      MaterialButton kickButton = ViewBindings.findChildViewById(rootView, id);
      if (kickButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemStreamViewerBinding((LinearLayout) rootView, followButton, kickButton,
          profileImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
