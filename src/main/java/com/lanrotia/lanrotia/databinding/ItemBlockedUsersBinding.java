/*
 * Binds one item_blocked_users row: a LinearLayout with a circular profile image, a remove label
 * and a user-name label. Both inflate variants end in bind. bind resolves the three children by id
 * in order and constructs the binding only when all of them exist; otherwise it throws, naming the
 * first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  private ItemBlockedUsersBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvRemove, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches manually when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go ivProfile, tvRemove, tvUserName. A row lacking both tvRemove and tvUserName
    // reports tvRemove, because the block is left at the first null.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException if the layout's root
      // element is another type.
      return new ItemBlockedUsersBinding((LinearLayout) rootView, ivProfile, tvRemove, tvUserName);
    }
    // Resolves the failed id to its resource name before throwing, so the message points at the
    // exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
