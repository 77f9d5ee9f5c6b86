/*
 * Maps the item_moment layout to an object with typed references to twenty-five child views under
 * a ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * searches for each child by id in a fixed order and stops at the first one it cannot find. Only
 * when all are present does it build the instance through the private constructor. Callers read
 * the public final fields after binding, and getRoot gives the view to show. A missing view
 * surfaces as a NullPointerException naming it, and a view of the wrong type as a
 * ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardFreeCall;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivGift;

  /**
   * Shares the RoundedImageView type with ivOverlay, so the compiler cannot catch the two being
   * swapped in the constructor call; their argument positions must match the parameter order.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final ImageView ivMomentLike;

  @NonNull
  public final RoundedImageView ivOverlay;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivToBig;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as FrameLayout, so the layout's view with this id must be a FrameLayout or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rlVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * The binding only holds this reference; no player is set on it here.
   */
  @NonNull
  public final StyledPlayerView videoView;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup; only its absence can make
   * bind fail at this step.
   */
  @NonNull
  public final View view3;

  /**
   * Takes twenty-six positional arguments: the root first, then the children in declaration order.
   * Several share a type (six ImageViews, five LinearLayouts, six TextViews), so a misordered call
   * compiles but wires fields to the wrong views.
   */
  private ItemMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardFreeCall, @NonNull ImageView ivDots, @NonNull ImageView ivGift,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivLiked,
      @NonNull ImageView ivMomentLike, @NonNull RoundedImageView ivOverlay,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivSettings,
      @NonNull ImageView ivToBig, @NonNull LinearLayout llFollow, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRemove, @NonNull LinearLayout lll,
      @NonNull RelativeLayout rlContent, @NonNull FrameLayout rlVideo, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvFollow, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvNameTwo, @NonNull StyledPlayerView videoView,
      @NonNull View view3) {
    this.rootView = rootView;
    this.cardFreeCall = cardFreeCall;
    this.ivDots = ivDots;
    this.ivGift = ivGift;
    this.ivImage = ivImage;
    this.ivLiked = ivLiked;
    this.ivMomentLike = ivMomentLike;
    this.ivOverlay = ivOverlay;
    this.ivProfile = ivProfile;
    this.ivSettings = ivSettings;
    this.ivToBig = ivToBig;
    this.llFollow = llFollow;
    this.llGift = llGift;
    this.llLike = llLike;
    this.llRemove = llRemove;
    this.lll = lll;
    this.rlContent = rlContent;
    this.rlVideo = rlVideo;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvNameTwo = tvNameTwo;
    this.videoView = videoView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from the inflater, so its layout_ size
    // attributes are not applied until a container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make matching layout params for the root, but false
    // stops it from attaching. attachToParent true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and each one overwrites id before searching, so when a
      // break fires, id identifies exactly the view that was not found.
      id = R.id.cardFreeCall;
      RelativeLayout cardFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeCall == null) {
        break missingId;
      }

      id = R.id.ivDots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The generic lookup is cast to RoundedImageView at this assignment; a view of another type
      // with this id throws ClassCastException here.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLiked;
      ImageView ivLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivLiked == null) {
        break missingId;
      }

      id = R.id.ivMomentLike;
      ImageView ivMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentLike == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      RoundedImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivToBig;
      ImageView ivToBig = ViewBindings.findChildViewById(rootView, id);
      if (ivToBig == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      FrameLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The id must resolve to a StyledPlayerView or subclass, or the cast at this assignment
      // fails.
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast requires the layout's root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemMomentBinding((ConstraintLayout) rootView, cardFreeCall, ivDots, ivGift,
          ivImage, ivLiked, ivMomentLike, ivOverlay, ivProfile, ivSettings, ivToBig, llFollow,
          llGift, llLike, llRemove, lll, rlContent, rlVideo, tvDate, tvDesc, tvFollow, tvLikeCount,
          tvName, tvNameTwo, videoView, view3);
    }
    // Only a break reaches here. For example, if ivDots and tvDate were both absent, the search
    // stops at ivDots, the second lookup, and the message names it as package:id/ivDots without
    // checking further.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
