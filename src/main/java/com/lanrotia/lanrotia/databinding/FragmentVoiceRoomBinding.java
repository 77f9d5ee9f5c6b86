/*
 * Wraps the fragment_voice_room layout in an object whose public fields hold typed references to
 * thirteen child views, so callers do not repeat id lookups. Both inflate overloads end in bind,
 * which looks up each child in a fixed order and returns the object only when every lookup
 * succeeds. A missing view stops the lookups and raises a NullPointerException naming that view's
 * resource. After that, the instance only hands out the views it captured.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.ui.voiceroom.companent.ComponentSendMessage;
import com.lanrotia.lanrotia.ui.voiceroom.companent.ComponentVoiceRoomGift;
import com.lanrotia.lanrotia.ui.voiceroom.companent.CustomProfileInfoView;
import com.lanrotia.lanrotia.ui.voiceroom.companent.CustomStreamGiftComponent;
import com.lanrotia.lanrotia.ui.voiceroom.companent.CustomSubsCountContent;
import com.lanrotia.lanrotia.ui.voiceroom.companent.GoalProgressComponent;
import com.lanrotia.lanrotia.ui.voiceroom.companent.ProfileGiftComponent;

/**
 * Instances are immutable: every reference is assigned once in the constructor.
 */
public final class FragmentVoiceRoomBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before storing it, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null because the only caller of the constructor is bind, and
   * bind reaches that call only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView closeVoiceStream;

  @NonNull
  public final ComponentSendMessage componentSendMessage;

  @NonNull
  public final CustomSubsCountContent componentSubsCount;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CustomProfileInfoView customProfileInfoView;

  @NonNull
  public final CustomStreamGiftComponent customVideoGiftComponent;

  @NonNull
  public final GoalProgressComponent goalProgressComponent;

  @NonNull
  public final ImageView icCloseMic;

  @NonNull
  public final ImageView ivBePublisher;

  @NonNull
  public final ProfileGiftComponent profileGiftComponent;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RecyclerView rcvNewUser;

  @NonNull
  public final ComponentVoiceRoomGift voiceRoomGift;

  /**
   * Private, so instances can only come from bind, which has already checked each argument for
   * null.
   */
  private FragmentVoiceRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeVoiceStream, @NonNull ComponentSendMessage componentSendMessage,
      @NonNull CustomSubsCountContent componentSubsCount, @NonNull ComposeView composeView,
      @NonNull CustomProfileInfoView customProfileInfoView,
      @NonNull CustomStreamGiftComponent customVideoGiftComponent,
      @NonNull GoalProgressComponent goalProgressComponent, @NonNull ImageView icCloseMic,
      @NonNull ImageView ivBePublisher, @NonNull ProfileGiftComponent profileGiftComponent,
      @NonNull RecyclerView rcvChat, @NonNull RecyclerView rcvNewUser,
      @NonNull ComponentVoiceRoomGift voiceRoomGift) {
    this.rootView = rootView;
    this.closeVoiceStream = closeVoiceStream;
    this.componentSendMessage = componentSendMessage;
    this.componentSubsCount = componentSubsCount;
    this.composeView = composeView;
    this.customProfileInfoView = customProfileInfoView;
    this.customVideoGiftComponent = customVideoGiftComponent;
    this.goalProgressComponent = goalProgressComponent;
    this.icCloseMic = icCloseMic;
    this.ivBePublisher = ivBePublisher;
    this.profileGiftComponent = profileGiftComponent;
    this.rcvChat = rcvChat;
    this.rcvNewUser = rcvNewUser;
    this.voiceRoomGift = voiceRoomGift;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is not attached to anything and the caller must add getRoot
   * to a container.
   */
  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets LayoutInflater build the root's layout params
   * from the parent but still return the inflated root. LayoutInflater would return the parent
   * itself if asked to attach, and the parent cannot be handed to bind.
   */
  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one the caller inflated without inflate.
   */
  @NonNull
  public static FragmentVoiceRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first missing id is reported. If both
      // rcvChat and voiceRoomGift are absent, the exception names rcvChat.
      id = R.id.closeVoiceStream;
      ImageView closeVoiceStream = ViewBindings.findChildViewById(rootView, id);
      if (closeVoiceStream == null) {
        break missingId;
      }

      id = R.id.componentSendMessage;
      ComponentSendMessage componentSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (componentSendMessage == null) {
        break missingId;
      }

      id = R.id.componentSubsCount;
      CustomSubsCountContent componentSubsCount = ViewBindings.findChildViewById(rootView, id);
      if (componentSubsCount == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.customProfileInfoView;
      CustomProfileInfoView customProfileInfoView = ViewBindings.findChildViewById(rootView, id);
      if (customProfileInfoView == null) {
        break missingId;
      }

      id = R.id.customVideoGiftComponent;
      CustomStreamGiftComponent customVideoGiftComponent = ViewBindings.findChildViewById(rootView, id);
      if (customVideoGiftComponent == null) {
        break missingId;
      }

      id = R.id.goalProgressComponent;
      GoalProgressComponent goalProgressComponent = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressComponent == null) {
        break missingId;
      }

      id = R.id.icCloseMic;
      ImageView icCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (icCloseMic == null) {
        break missingId;
      }

      id = R.id.ivBePublisher;
      ImageView ivBePublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivBePublisher == null) {
        break missingId;
      }

      id = R.id.profileGiftComponent;
      ProfileGiftComponent profileGiftComponent = ViewBindings.findChildViewById(rootView, id);
      if (profileGiftComponent == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.rcvNewUser;
      RecyclerView rcvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewUser == null) {
        break missingId;
      }

      id = R.id.voiceRoomGift;
      ComponentVoiceRoomGift voiceRoomGift = ViewBindings.findChildViewById(rootView, id);
      if (voiceRoomGift == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups have succeeded.
      return new FragmentVoiceRoomBinding((ConstraintLayout) rootView, closeVoiceStream,
          componentSendMessage, componentSubsCount, composeView, customProfileInfoView,
          customVideoGiftComponent, goalProgressComponent, icCloseMic, ivBePublisher,
          profileGiftComponent, rcvChat, rcvNewUser, voiceRoomGift);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.lanrotia.lanrotia:id/closeVoiceStream".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
