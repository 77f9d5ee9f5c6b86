/*
 * Gathers the views of the layout_custom_stream_companent layout into one holder, so callers reach
 * each child through a typed field instead of repeated id lookups. Instances come only from bind.
 * The inflate overloads build the view tree and pass its root to bind, which looks up thirty-seven
 * child ids one at a time in a fixed order. It stops at the first absent id and throws with that
 * id's resource name; otherwise it passes every found view to the private constructor. No field
 * changes after construction, and getRoot returns the ConstraintLayout that all lookups started
 * from.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.ToggleImageButton;
import com.lanrotia.lanrotia.util.companent.CustomGoalsProgressView;
import com.lanrotia.lanrotia.util.companent.CustomStreamGiftComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCustomStreamCompanentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind searched, cast to
   * ConstraintLayout once every child had been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and points into the view tree under rootView, so binding a fresh
   * inflation of the layout needs a new binding object.
   */
  @NonNull
  public final CardView cardAuidence;

  @NonNull
  public final CardView cardGoals;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ConstraintLayout clPrivateRoomLabel;

  /**
   * Typed as the app's own view class, so the layout must declare this class or a subclass under
   * this id; any other view type makes the assignment in bind fail with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CustomStreamGiftComponent customStreamGiftComponent;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final ConstraintLayout favStreamerLl;

  @NonNull
  public final ImageView icCloseStreamUser;

  @NonNull
  public final ImageView igAudence;

  @NonNull
  public final ImageView igStreamGiftUser;

  /**
   * Typed as CircleImageView from the circle image view library, so the layout must use that
   * widget, or a subclass, under this id.
   */
  @NonNull
  public final CircleImageView igUserProfileStream;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivCloseGifters;

  /**
   * Same rule as the other custom types: the view under this id must be a ToggleImageButton, or
   * bind fails on the cast.
   */
  @NonNull
  public final ToggleImageButton ivFavStreamer;

  @NonNull
  public final ImageView ivSendText;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RelativeLayout llEditText;

  @NonNull
  public final LinearLayout llGifters;

  @NonNull
  public final ConstraintLayout llOffer;

  @NonNull
  public final LinearLayout llStreamInfo;

  @NonNull
  public final LinearLayout llallLayout;

  /**
   * Only the progressView itself is bound; views inside it are not fields of this binding, so code
   * that needs them must go through that view.
   */
  @NonNull
  public final CustomGoalsProgressView progressView;

  /**
   * This class sets no adapter or layout manager on any of its RecyclerView fields; that setup
   * belongs to the caller.
   */
  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RecyclerView rcvStreamGifters;

  @NonNull
  public final RecyclerView rcvStreamMain;

  @NonNull
  public final RelativeLayout rlYouareInPrivateRoom;

  @NonNull
  public final TextView txtAudence;

  @NonNull
  public final TextView txtGiftDesc;

  @NonNull
  public final TextView txtOfferStreamDiamond;

  @NonNull
  public final TextView txtOfferStreamPrice;

  @NonNull
  public final TextView txtOfferStreamTitle;

  @NonNull
  public final TextView txtStartStreamGoalTitle;

  @NonNull
  public final TextView txtStartStreamTitle;

  @NonNull
  public final TextView txtUserNameStream;

  /**
   * Private so that every instance comes from bind, which ensures each argument is a non-null view
   * found under the root. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private LayoutCustomStreamCompanentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAuidence, @NonNull CardView cardGoals, @NonNull CardView cardView5,
      @NonNull ConstraintLayout clPrivateRoomLabel,
      @NonNull CustomStreamGiftComponent customStreamGiftComponent,
      @NonNull EditText editTextTitle, @NonNull ConstraintLayout favStreamerLl,
      @NonNull ImageView icCloseStreamUser, @NonNull ImageView igAudence,
      @NonNull ImageView igStreamGiftUser, @NonNull CircleImageView igUserProfileStream,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView16, @NonNull ImageView imageView21,
      @NonNull ImageView ivCloseGifters, @NonNull ToggleImageButton ivFavStreamer,
      @NonNull ImageView ivSendText, @NonNull LinearLayout linearLayout8,
      @NonNull RelativeLayout llEditText, @NonNull LinearLayout llGifters,
      @NonNull ConstraintLayout llOffer, @NonNull LinearLayout llStreamInfo,
      @NonNull LinearLayout llallLayout, @NonNull CustomGoalsProgressView progressView,
      @NonNull RecyclerView rcvChat, @NonNull RecyclerView rcvStreamGifters,
      @NonNull RecyclerView rcvStreamMain, @NonNull RelativeLayout rlYouareInPrivateRoom,
      @NonNull TextView txtAudence, @NonNull TextView txtGiftDesc,
      @NonNull TextView txtOfferStreamDiamond, @NonNull TextView txtOfferStreamPrice,
      @NonNull TextView txtOfferStreamTitle, @NonNull TextView txtStartStreamGoalTitle,
      @NonNull TextView txtStartStreamTitle, @NonNull TextView txtUserNameStream) {
    this.rootView = rootView;
    this.cardAuidence = cardAuidence;
    this.cardGoals = cardGoals;
    this.cardView5 = cardView5;
    this.clPrivateRoomLabel = clPrivateRoomLabel;
    this.customStreamGiftComponent = customStreamGiftComponent;
    this.editTextTitle = editTextTitle;
    this.favStreamerLl = favStreamerLl;
    this.icCloseStreamUser = icCloseStreamUser;
    this.igAudence = igAudence;
    this.igStreamGiftUser = igStreamGiftUser;
    this.igUserProfileStream = igUserProfileStream;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView16 = imageView16;
    this.imageView21 = imageView21;
    this.ivCloseGifters = ivCloseGifters;
    this.ivFavStreamer = ivFavStreamer;
    this.ivSendText = ivSendText;
    this.linearLayout8 = linearLayout8;
    this.llEditText = llEditText;
    this.llGifters = llGifters;
    this.llOffer = llOffer;
    this.llStreamInfo = llStreamInfo;
    this.llallLayout = llallLayout;
    this.progressView = progressView;
    this.rcvChat = rcvChat;
    this.rcvStreamGifters = rcvStreamGifters;
    this.rcvStreamMain = rcvStreamMain;
    this.rlYouareInPrivateRoom = rlYouareInPrivateRoom;
    this.txtAudence = txtAudence;
    this.txtGiftDesc = txtGiftDesc;
    this.txtOfferStreamDiamond = txtOfferStreamDiamond;
    this.txtOfferStreamPrice = txtOfferStreamPrice;
    this.txtOfferStreamTitle = txtOfferStreamTitle;
    this.txtStartStreamGoalTitle = txtStartStreamGoalTitle;
    this.txtStartStreamTitle = txtStartStreamTitle;
    this.txtUserNameStream = txtUserNameStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomStreamCompanentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomStreamCompanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root, not the parent. That
    // root is what bind must search and cast; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_custom_stream_companent, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call, so attachment requires a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomStreamCompanentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check fails, the break leaves it at that id,
    // which is how the throw below names the first missing view rather than a later one.
    int id;
    // Each failed check breaks out of this labeled block straight to the throw; only a run in
    // which every check passes reaches the return inside it.
    missingId: {
      id = R.id.cardAuidence;
      // findChildViewById searches each child subtree of the root in order and never matches the
      // root itself. If rootView is not a ViewGroup it returns null at once, so the error then
      // names cardAuidence, the first id tried. With duplicate ids, the first match in child order
      // wins.
      CardView cardAuidence = ViewBindings.findChildViewById(rootView, id);
      if (cardAuidence == null) {
        break missingId;
      }

      id = R.id.cardGoals;
      // Lookups follow character order of the id names, so if several views are missing only the
      // earliest one is reported. For example, with both cardGoals and txtGiftDesc absent the
      // message names cardGoals, and fixing it exposes txtGiftDesc on the next run.
      CardView cardGoals = ViewBindings.findChildViewById(rootView, id);
      if (cardGoals == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.clPrivateRoomLabel;
      ConstraintLayout clPrivateRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (clPrivateRoomLabel == null) {
        break missingId;
      }

      id = R.id.customStreamGiftComponent;
      // The lookup is generic, so the type check happens on this assignment: a view of another
      // class under this id throws ClassCastException here.
      CustomStreamGiftComponent customStreamGiftComponent = ViewBindings.findChildViewById(rootView, id);
      if (customStreamGiftComponent == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.favStreamerLl;
      ConstraintLayout favStreamerLl = ViewBindings.findChildViewById(rootView, id);
      if (favStreamerLl == null) {
        break missingId;
      }

      id = R.id.icCloseStreamUser;
      ImageView icCloseStreamUser = ViewBindings.findChildViewById(rootView, id);
      if (icCloseStreamUser == null) {
        break missingId;
      }

      id = R.id.igAudence;
      ImageView igAudence = ViewBindings.findChildViewById(rootView, id);
      if (igAudence == null) {
        break missingId;
      }

      id = R.id.igStreamGiftUser;
      ImageView igStreamGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (igStreamGiftUser == null) {
        break missingId;
      }

      id = R.id.igUserProfileStream;
      // As with the other typed lookups, a plain ImageView under this id would throw on the
      // assignment, since CircleImageView is required.
      CircleImageView igUserProfileStream = ViewBindings.findChildViewById(rootView, id);
      if (igUserProfileStream == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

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

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.ivCloseGifters;
      ImageView ivCloseGifters = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGifters == null) {
        break missingId;
      }

      id = R.id.ivFavStreamer;
      // The cast to ToggleImageButton is checked here; a different button class under this id
      // fails before any later lookup runs.
      ToggleImageButton ivFavStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivFavStreamer == null) {
        break missingId;
      }

      id = R.id.ivSendText;
      ImageView ivSendText = ViewBindings.findChildViewById(rootView, id);
      if (ivSendText == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.llEditText;
      RelativeLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.llGifters;
      LinearLayout llGifters = ViewBindings.findChildViewById(rootView, id);
      if (llGifters == null) {
        break missingId;
      }

      id = R.id.llOffer;
      ConstraintLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.llStreamInfo;
      LinearLayout llStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStreamInfo == null) {
        break missingId;
      }

      id = R.id.llallLayout;
      LinearLayout llallLayout = ViewBindings.findChildViewById(rootView, id);
      if (llallLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      // A non-null result only proves a view with this id exists; the assignment then checks that
      // it is a CustomGoalsProgressView.
      CustomGoalsProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.rcvStreamGifters;
      RecyclerView rcvStreamGifters = ViewBindings.findChildViewById(rootView, id);
      if (rcvStreamGifters == null) {
        break missingId;
      }

      id = R.id.rcvStreamMain;
      RecyclerView rcvStreamMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvStreamMain == null) {
        break missingId;
      }

      id = R.id.rlYouareInPrivateRoom;
      RelativeLayout rlYouareInPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlYouareInPrivateRoom == null) {
        break missingId;
      }

      id = R.id.txtAudence;
      TextView txtAudence = ViewBindings.findChildViewById(rootView, id);
      if (txtAudence == null) {
        break missingId;
      }

      id = R.id.txtGiftDesc;
      TextView txtGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftDesc == null) {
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

      id = R.id.txtStartStreamGoalTitle;
      TextView txtStartStreamGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStartStreamGoalTitle == null) {
        break missingId;
      }

      id = R.id.txtStartStreamTitle;
      TextView txtStartStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStartStreamTitle == null) {
        break missingId;
      }

      id = R.id.txtUserNameStream;
      TextView txtUserNameStream = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameStream == null) {
        // Last check; passing it means all thirty-seven views were found and typed correctly.
        break missingId;
      }

      // The root cast comes after all child lookups. So a root of the wrong type shows up as a
      // ClassCastException only after every child has been found, never as a missing-view error.
      return new LayoutCustomStreamCompanentBinding((ConstraintLayout) rootView, cardAuidence,
          cardGoals, cardView5, clPrivateRoomLabel, customStreamGiftComponent, editTextTitle,
          favStreamerLl, icCloseStreamUser, igAudence, igStreamGiftUser, igUserProfileStream,
          imageView12, imageView13, imageView16, imageView21, ivCloseGifters, ivFavStreamer,
          ivSendText, linearLayout8, llEditText, llGifters, llOffer, llStreamInfo, llallLayout,
          progressView, rcvChat, rcvStreamGifters, rcvStreamMain, rlYouareInPrivateRoom, txtAudence,
          txtGiftDesc, txtOfferStreamDiamond, txtOfferStreamPrice, txtOfferStreamTitle,
          txtStartStreamGoalTitle, txtStartStreamTitle, txtUserNameStream);
    }
    // getResourceName turns the stored id into its full resource name. For example, a layout
    // lacking txtGiftDesc yields a message ending in id/txtGiftDesc.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no binding with absent views is ever built
    // and callers need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
