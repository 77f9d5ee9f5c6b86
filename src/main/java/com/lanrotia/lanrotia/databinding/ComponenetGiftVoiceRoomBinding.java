/*
 * Binds the componenet_gift_voice_room layout: two ImageViews, a ConstraintLayout named llOffer, a
 * RecyclerView and three TextViews for the offer title, price and diamond amount. inflate creates
 * the tree and calls bind. bind looks up the seven children in declaration order and passes them
 * to the private constructor. The first ID not found ends binding with an exception that carries
 * its resource name, so no partly filled instance is ever returned.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * Every public field is final and non-null, set once when bind succeeds, so holders can cache this
 * object for the lifetime of the view.
 */
public final class ComponenetGiftVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView16;

  /**
   * Held as a ConstraintLayout, the same type as the root; bind's lookup under R.id.llOffer must
   * find a view of that type.
   */
  @NonNull
  public final ConstraintLayout llOffer;

  /**
   * The RecyclerView comes unconfigured from the layout; setting an adapter and layout manager is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rcvVoiceMain;

  @NonNull
  public final TextView txtOfferStreamDiamond;

  @NonNull
  public final TextView txtOfferStreamPrice;

  @NonNull
  public final TextView txtOfferStreamTitle;

  /**
   * Receives only views that bind has already checked for null, which is why every parameter can
   * be marked NonNull.
   */
  private ComponenetGiftVoiceRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull ImageView imageView16,
      @NonNull ConstraintLayout llOffer, @NonNull RecyclerView rcvVoiceMain,
      @NonNull TextView txtOfferStreamDiamond, @NonNull TextView txtOfferStreamPrice,
      @NonNull TextView txtOfferStreamTitle) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView16 = imageView16;
    this.llOffer = llOffer;
    this.rcvVoiceMain = rcvVoiceMain;
    this.txtOfferStreamDiamond = txtOfferStreamDiamond;
    this.txtOfferStreamPrice = txtOfferStreamPrice;
    this.txtOfferStreamTitle = txtOfferStreamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponenetGiftVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenetGiftVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.componenet_gift_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenetGiftVoiceRoomBinding bind(@NonNull View rootView) {
    int id;
    // Checks run imageView13, imageView16, llOffer, rcvVoiceMain, then the three text views. For
    // example, if only txtOfferStreamPrice is missing, six lookups run and id is
    // R.id.txtOfferStreamPrice at the break.
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.llOffer;
      ConstraintLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.rcvVoiceMain;
      RecyclerView rcvVoiceMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvVoiceMain == null) {
        break missingId;
      }

      id = R.id.txtOfferStreamDiamond;
      TextView txtOfferStreamDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferStreamDiamond == null) {
        break missingId;
      }

      id = R.id.txtOfferStreamPrice;
      TextView txtOfferStreamPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferStreamPrice == null) {
        break missingId;
      }

      id = R.id.txtOfferStreamTitle;
      TextView txtOfferStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferStreamTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ComponenetGiftVoiceRoomBinding((ConstraintLayout) rootView, imageView13,
          imageView16, llOffer, rcvVoiceMain, txtOfferStreamDiamond, txtOfferStreamPrice,
          txtOfferStreamTitle);
    }
    // Resolves the failing ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
