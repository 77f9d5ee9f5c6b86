/*
 * Binds the views of the layout_custom_call_component layout to typed public fields, so callers
 * reach each child without repeating id lookups. Either inflate overload builds the tree from that
 * resource and passes its root to bind, and bind can also be called on an existing tree. bind
 * checks forty-one required child ids in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name. Otherwise it builds one holder through the private constructor,
 * and no field changes after that. The root must be a ConstraintLayout for bind to succeed.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.ToggleImageButton;
import com.google.android.material.button.MaterialButton;

public final class LayoutCustomCallComponentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind stores the view it was given here after casting it
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animText;

  @NonNull
  public final ImageView blackout;

  @NonNull
  public final ImageView blurRemoteView;

  @NonNull
  public final ImageView blurView;

  /**
   * Unlike the plain views around it, this field is a MaterialButton, so the view at this id must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final MaterialButton btnPlayGame;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final ImageView ivAnimGame;

  @NonNull
  public final ImageView ivAnimLogo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSendText;

  /**
   * Typed as the app's own ToggleImageButton. The view with this id in the layout must be that
   * class, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ToggleImageButton ivTranslate;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Bound as a RelativeLayout whatever its name suggests; the declared type is what the lookup in
   * bind casts to.
   */
  @NonNull
  public final RelativeLayout llEditText;

  /**
   * Its id in the layout is local_video_view_container, and the field takes the camelCase form of
   * that id. Only the FrameLayout itself is bound here; nothing is placed inside it.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final LinearLayout playGame;

  /**
   * This class sets no adapter or layout manager on either RecyclerView. The caller must attach
   * both before any items show.
   */
  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RecyclerView rcvGiftVideoCall;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * Id in the layout is remote_video_view_container, and the field takes its camelCase form like
   * the local container above.
   */
  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RelativeLayout rlClck;

  @NonNull
  public final RelativeLayout rlClicker;

  @NonNull
  public final RelativeLayout rlFaceBlur;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final RelativeLayout rvInfo2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBlurDesc;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView txtTranslateStatus;

  /**
   * Id in the layout is voice_chat_elapsed_time. The three voiceChat fields all come from
   * snake_case ids.
   */
  @NonNull
  public final TextView voiceChatElapsedTime;

  /**
   * Typed as AppCompatImageView rather than ImageView, so callers get that class directly, and the
   * view at this id must be one.
   */
  @NonNull
  public final AppCompatImageView voiceChatProfileImage;

  @NonNull
  public final TextView voiceChatUsername;

  /**
   * Takes all forty-one views in the same order bind finds them. It stores references only and
   * relies on bind to have rejected every null.
   */
  private LayoutCustomCallComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animText, @NonNull ImageView blackout, @NonNull ImageView blurRemoteView,
      @NonNull ImageView blurView, @NonNull MaterialButton btnPlayGame,
      @NonNull EditText editTextTitle, @NonNull ImageView ivAnimGame, @NonNull ImageView ivAnimLogo,
      @NonNull ImageView ivCamera, @NonNull ImageView ivChangeCamera, @NonNull ImageView ivClose,
      @NonNull ImageView ivCountry, @NonNull ImageView ivGift, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMarket, @NonNull ImageView ivMic, @NonNull ImageView ivProfilePhoto,
      @NonNull ImageView ivReport, @NonNull ImageView ivSendText,
      @NonNull ToggleImageButton ivTranslate, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout llDesc, @NonNull RelativeLayout llEditText,
      @NonNull FrameLayout localVideoViewContainer, @NonNull LinearLayout playGame,
      @NonNull RecyclerView rcvChat, @NonNull RecyclerView rcvGiftVideoCall,
      @NonNull RelativeLayout relativeLayout4, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull RelativeLayout rlClck, @NonNull RelativeLayout rlClicker,
      @NonNull RelativeLayout rlFaceBlur, @NonNull RelativeLayout rvInfo,
      @NonNull RelativeLayout rvInfo2, @NonNull TextView textView6, @NonNull TextView tvBlurDesc,
      @NonNull TextView tvCountry, @NonNull TextView txtTranslateStatus,
      @NonNull TextView voiceChatElapsedTime,
      @NonNull AppCompatImageView voiceChatProfileImage, @NonNull TextView voiceChatUsername) {
    this.rootView = rootView;
    this.animText = animText;
    this.blackout = blackout;
    this.blurRemoteView = blurRemoteView;
    this.blurView = blurView;
    this.btnPlayGame = btnPlayGame;
    this.editTextTitle = editTextTitle;
    this.ivAnimGame = ivAnimGame;
    this.ivAnimLogo = ivAnimLogo;
    this.ivCamera = ivCamera;
    this.ivChangeCamera = ivChangeCamera;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivGift = ivGift;
    this.ivLogo = ivLogo;
    this.ivMarket = ivMarket;
    this.ivMic = ivMic;
    this.ivProfilePhoto = ivProfilePhoto;
    this.ivReport = ivReport;
    this.ivSendText = ivSendText;
    this.ivTranslate = ivTranslate;
    this.linearLayout9 = linearLayout9;
    this.llDesc = llDesc;
    this.llEditText = llEditText;
    this.localVideoViewContainer = localVideoViewContainer;
    this.playGame = playGame;
    this.rcvChat = rcvChat;
    this.rcvGiftVideoCall = rcvGiftVideoCall;
    this.relativeLayout4 = relativeLayout4;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rlClck = rlClck;
    this.rlClicker = rlClicker;
    this.rlFaceBlur = rlFaceBlur;
    this.rvInfo = rvInfo;
    this.rvInfo2 = rvInfo2;
    this.textView6 = textView6;
    this.tvBlurDesc = tvBlurDesc;
    this.tvCountry = tvCountry;
    this.txtTranslateStatus = txtTranslateStatus;
    this.voiceChatElapsedTime = voiceChatElapsedTime;
    this.voiceChatProfileImage = voiceChatProfileImage;
    this.voiceChatUsername = voiceChatUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params have no parent to
   * resolve against. The caller adds getRoot to a container itself.
   */
  @NonNull
  public static LayoutCustomCallComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCallComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of the parent. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_custom_call_component, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id throws here, before the
    // caller touches a field.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCallComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for which id gets reported; every view must be present for the holder to
    // be built. Example: if the first nineteen views resolve but ivTranslate does not, the block
    // exits with id equal to R.id.ivTranslate. The lookups after it are skipped.
    missingId: {
      id = R.id.animText;
      // Each result is cast to the local's declared type on assignment. A view that has the right
      // id but the wrong class throws ClassCastException here rather than reaching the missing-id
      // message.
      TextView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.blackout;
      ImageView blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.id.blurRemoteView;
      ImageView blurRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (blurRemoteView == null) {
        break missingId;
      }

      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnPlayGame;
      MaterialButton btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.ivAnimGame;
      ImageView ivAnimGame = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGame == null) {
        break missingId;
      }

      id = R.id.ivAnimLogo;
      ImageView ivAnimLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLogo == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivChangeCamera;
      ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSendText;
      ImageView ivSendText = ViewBindings.findChildViewById(rootView, id);
      if (ivSendText == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      // This lookup needs the custom ToggleImageButton class, not just any ImageView, at this id.
      ToggleImageButton ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llEditText;
      // The cast target is RelativeLayout, matching the field's type rather than its prefix.
      RelativeLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      // The lookup uses the snake_case resource id, while the field and local use camelCase.
      // Renaming the id in the layout changes both the constant and this line.
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.playGame;
      LinearLayout playGame = ViewBindings.findChildViewById(rootView, id);
      if (playGame == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      // The two RecyclerView lookups only check that the views exist; neither is configured here.
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.rcvGiftVideoCall;
      RecyclerView rcvGiftVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvGiftVideoCall == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rlClck;
      RelativeLayout rlClck = ViewBindings.findChildViewById(rootView, id);
      if (rlClck == null) {
        break missingId;
      }

      id = R.id.rlClicker;
      RelativeLayout rlClicker = ViewBindings.findChildViewById(rootView, id);
      if (rlClicker == null) {
        break missingId;
      }

      id = R.id.rlFaceBlur;
      RelativeLayout rlFaceBlur = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceBlur == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RelativeLayout rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvInfo2;
      RelativeLayout rvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvBlurDesc;
      TextView tvBlurDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurDesc == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.txtTranslateStatus;
      TextView txtTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateStatus == null) {
        break missingId;
      }

      id = R.id.voice_chat_elapsed_time;
      TextView voiceChatElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatElapsedTime == null) {
        break missingId;
      }

      id = R.id.voice_chat_profile_image;
      // Must resolve to an AppCompatImageView. A view of another class throws ClassCastException
      // at this assignment.
      AppCompatImageView voiceChatProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatProfileImage == null) {
        break missingId;
      }

      id = R.id.voice_chat_username;
      TextView voiceChatUsername = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatUsername == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups returned non-null. The root cast to
      // ConstraintLayout throws ClassCastException if the layout's top view is of another class.
      return new LayoutCustomCallComponentBinding((ConstraintLayout) rootView, animText, blackout,
          blurRemoteView, blurView, btnPlayGame, editTextTitle, ivAnimGame, ivAnimLogo, ivCamera,
          ivChangeCamera, ivClose, ivCountry, ivGift, ivLogo, ivMarket, ivMic, ivProfilePhoto,
          ivReport, ivSendText, ivTranslate, linearLayout9, llDesc, llEditText, localVideoViewContainer,
          playGame, rcvChat, rcvGiftVideoCall, relativeLayout4, remoteVideoViewContainer, rlClck,
          rlClicker, rlFaceBlur, rvInfo, rvInfo2, textView6, tvBlurDesc, tvCountry,
          txtTranslateStatus, voiceChatElapsedTime, voiceChatProfileImage, voiceChatUsername);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
