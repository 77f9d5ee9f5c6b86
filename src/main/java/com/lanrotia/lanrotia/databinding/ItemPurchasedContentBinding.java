/*
 * Wraps the item_purchased_content layout: a LinearLayout root with a circular profile image and a
 * user name TextView. Both inflate overloads funnel into bind, which checks that both children
 * exist before building the binding. As a result, getRoot and both public fields are non-null on
 * any returned instance.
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

public final class ItemPurchasedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvUserName;

  private ItemPurchasedContentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent only when
    // asked, and a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_purchased_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedContentBinding bind(@NonNull View rootView) {
    int id;
    // If ivProfile is missing, the break happens before tvUserName is checked, so only the first
    // absent id is reported. The message is "Missing required view with ID: " followed by its
    // resource name.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemPurchasedContentBinding((LinearLayout) rootView, ivProfile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
