/*
 * Binds custom_layout_remote_component, whose LinearLayout root holds ten required child views:
 * three FrameLayouts, two RelativeLayouts, a CardView, a CircleImageView, two ImageViews and a
 * TextView. inflate builds the tree and hands its root to bind. bind looks up all ten ids in a
 * fixed order. It either returns an instance with every field set or throws on the first id it
 * cannot find. Callers use the views through the public final fields and reach the root through
 * getRoot.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomLayoutRemoteComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardUserInfo3;

  @NonNull
  public final ImageView icCloseStreamUser;

  @NonNull
  public final ImageView ivUserInfoRemoteFavOne3;

  @NonNull
  public final CircleImageView ivUserInfoRemoteOne3;

  @NonNull
  public final FrameLayout remoteVideoSubs1;

  @NonNull
  public final FrameLayout remoteVideoSubs3;

  @NonNull
  public final FrameLayout remoteVideoSubsLocal;

  @NonNull
  public final RelativeLayout streamer1;

  @NonNull
  public final RelativeLayout streamer3;

  @NonNull
  public final TextView txtUserNameStream3;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked for null.
   */
  private CustomLayoutRemoteComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardUserInfo3, @NonNull ImageView icCloseStreamUser,
      @NonNull ImageView ivUserInfoRemoteFavOne3, @NonNull CircleImageView ivUserInfoRemoteOne3,
      @NonNull FrameLayout remoteVideoSubs1, @NonNull FrameLayout remoteVideoSubs3,
      @NonNull FrameLayout remoteVideoSubsLocal, @NonNull RelativeLayout streamer1,
      @NonNull RelativeLayout streamer3, @NonNull TextView txtUserNameStream3) {
    this.rootView = rootView;
    this.cardUserInfo3 = cardUserInfo3;
    this.icCloseStreamUser = icCloseStreamUser;
    this.ivUserInfoRemoteFavOne3 = ivUserInfoRemoteFavOne3;
    this.ivUserInfoRemoteOne3 = ivUserInfoRemoteOne3;
    this.remoteVideoSubs1 = remoteVideoSubs1;
    this.remoteVideoSubs3 = remoteVideoSubs3;
    this.remoteVideoSubsLocal = remoteVideoSubsLocal;
    this.streamer1 = streamer1;
    this.streamer3 = streamer3;
    this.txtUserNameStream3 = txtUserNameStream3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutRemoteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutRemoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's LayoutParams shape the root without adding it.
    // The conditional addView does the attaching, and it throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_layout_remote_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutRemoteComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the view that failed. For example, if streamer1 is absent but all earlier views
    // exist, the seven checks before it pass and id stays at R.id.streamer1. The message then
    // carries that resource's name.
    missingId: {
      id = R.id.cardUserInfo3;
      // findChildViewById searches below rootView, so every id must belong to a descendant. A view
      // with a matching id but a different class fails this typed assignment with
      // ClassCastException.
      CardView cardUserInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo3 == null) {
        break missingId;
      }

      id = R.id.icCloseStreamUser;
      ImageView icCloseStreamUser = ViewBindings.findChildViewById(rootView, id);
      if (icCloseStreamUser == null) {
        break missingId;
      }

      id = R.id.ivUserInfoRemoteFavOne3;
      ImageView ivUserInfoRemoteFavOne3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoRemoteFavOne3 == null) {
        break missingId;
      }

      id = R.id.ivUserInfoRemoteOne3;
      CircleImageView ivUserInfoRemoteOne3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoRemoteOne3 == null) {
        break missingId;
      }

      id = R.id.remoteVideoSubs1;
      FrameLayout remoteVideoSubs1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoSubs1 == null) {
        break missingId;
      }

      id = R.id.remoteVideoSubs3;
      FrameLayout remoteVideoSubs3 = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoSubs3 == null) {
        break missingId;
      }

      id = R.id.remoteVideoSubsLocal;
      FrameLayout remoteVideoSubsLocal = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoSubsLocal == null) {
        break missingId;
      }

      id = R.id.streamer1;
      RelativeLayout streamer1 = ViewBindings.findChildViewById(rootView, id);
      if (streamer1 == null) {
        break missingId;
      }

      id = R.id.streamer3;
      RelativeLayout streamer3 = ViewBindings.findChildViewById(rootView, id);
      if (streamer3 == null) {
        break missingId;
      }

      id = R.id.txtUserNameStream3;
      TextView txtUserNameStream3 = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameStream3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CustomLayoutRemoteComponentBinding((LinearLayout) rootView, cardUserInfo3,
          icCloseStreamUser, ivUserInfoRemoteFavOne3, ivUserInfoRemoteOne3, remoteVideoSubs1,
          remoteVideoSubs3, remoteVideoSubsLocal, streamer1, streamer3, txtUserNameStream3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name, and the exception reports which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
