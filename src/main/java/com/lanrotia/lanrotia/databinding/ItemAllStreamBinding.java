/*
 * Gives typed access to one item_all_stream row: a CardView root holding image views, text labels,
 * live and private-room containers, and an inner card. inflate creates the row and always goes
 * through bind. bind locates all thirteen children by id before constructing the object, so a
 * finished instance never has a null field. A missing child turns into a NullPointerException that
 * names the resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAllStreamBinding implements ViewBinding {
  /**
   * This is the layout's root itself, exposed only through getRoot. It is a different object from
   * the child card cardAuidence, even though both are CardViews.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAuidence;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout clPrivateRoomLabel;

  @NonNull
  public final ImageView igAudence;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llPrivateRoom;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtAllStreamTitle;

  @NonNull
  public final TextView txtAudence;

  @NonNull
  public final TextView txtLiveStream;

  @NonNull
  public final TextView txtStreamerName;

  private ItemAllStreamBinding(@NonNull CardView rootView, @NonNull CardView cardAuidence,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout clPrivateRoomLabel,
      @NonNull ImageView igAudence, @NonNull ImageView imageView20,
      @NonNull ImageView ivProfileImage, @NonNull LinearLayout llLive,
      @NonNull LinearLayout llPrivateRoom, @NonNull TextView textView14,
      @NonNull TextView txtAllStreamTitle, @NonNull TextView txtAudence,
      @NonNull TextView txtLiveStream, @NonNull TextView txtStreamerName) {
    this.rootView = rootView;
    this.cardAuidence = cardAuidence;
    this.circleImageView = circleImageView;
    this.clPrivateRoomLabel = clPrivateRoomLabel;
    this.igAudence = igAudence;
    this.imageView20 = imageView20;
    this.ivProfileImage = ivProfileImage;
    this.llLive = llLive;
    this.llPrivateRoom = llPrivateRoom;
    this.textView14 = textView14;
    this.txtAllStreamTitle = txtAllStreamTitle;
    this.txtAudence = txtAudence;
    this.txtLiveStream = txtLiveStream;
    this.txtStreamerName = txtStreamerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent-derived layout params. The caller must attach it
    // and supply params if the defaults do not fit.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the row's own root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_all_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing child is reported even though the row has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAllStreamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirteen lookups in declaration order. Checking stops at the first null, so a layout missing
    // several ids reports only the earliest one in this sequence.
    missingId: {
      id = R.id.cardAuidence;
      // findChildViewById searches below rootView, so a view with this id elsewhere in the window
      // is not found.
      CardView cardAuidence = ViewBindings.findChildViewById(rootView, id);
      if (cardAuidence == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.clPrivateRoomLabel;
      ConstraintLayout clPrivateRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (clPrivateRoomLabel == null) {
        break missingId;
      }

      id = R.id.igAudence;
      ImageView igAudence = ViewBindings.findChildViewById(rootView, id);
      if (igAudence == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llPrivateRoom;
      LinearLayout llPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateRoom == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.txtAllStreamTitle;
      TextView txtAllStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAllStreamTitle == null) {
        break missingId;
      }

      id = R.id.txtAudence;
      TextView txtAudence = ViewBindings.findChildViewById(rootView, id);
      if (txtAudence == null) {
        break missingId;
      }

      id = R.id.txtLiveStream;
      TextView txtLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveStream == null) {
        break missingId;
      }

      id = R.id.txtStreamerName;
      TextView txtStreamerName = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamerName == null) {
        break missingId;
      }

      // rootView must be a CardView; another root type throws ClassCastException here, after all
      // lookups have passed.
      return new ItemAllStreamBinding((CardView) rootView, cardAuidence, circleImageView,
          clPrivateRoomLabel, igAudence, imageView20, ivProfileImage, llLive, llPrivateRoom,
          textView14, txtAllStreamTitle, txtAudence, txtLiveStream, txtStreamerName);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message. For
    // example, a layout lacking txtAudence but holding every earlier id reports txtAudence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
