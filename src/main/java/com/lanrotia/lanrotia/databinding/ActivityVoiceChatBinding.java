/*
 * Holds typed references to the views of the activity_voice_chat layout, so callers can reach them
 * without their own lookups. A caller gets an instance from one of the inflate methods or by
 * calling bind on a tree that is already inflated. inflate only inflates the layout resource and
 * hands the root to bind. bind looks up 29 child ids in a fixed order, and the first id it cannot
 * find ends the lookup with a NullPointerException naming that id, so an instance exists only when
 * every view was found. Once built, the object just keeps final references.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent;
import com.lanrotia.lanrotia.util.ToggleImageButton;
import com.google.android.material.button.MaterialButton;

public final class ActivityVoiceChatBinding implements ViewBinding {
  /**
   * The layout's top view. It is the view bind received, cast to ConstraintLayout, not a child
   * that bind looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant whose id bind looked up for it. bind throws before
   * construction if any lookup fails, so no field is null on a built instance.
   */
  @NonNull
  public final TextView animText;

  @NonNull
  public final ImageView blackout;

  @NonNull
  public final MaterialButton btnPlayGame;

  @NonNull
  public final CustomCallGiftComponent customGiftComponent;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView ivAnimGame;

  @NonNull
  public final ImageView ivAnimLogo;

  @NonNull
  public final ImageView ivCloseWebView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivSendText;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ToggleImageButton ivTranslate;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RelativeLayout llEditText;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final LinearLayout playGame;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RecyclerView rcvGiftVideoCall;

  @NonNull
  public final TextView txtTranslateStatus;

  @NonNull
  public final TextView voiceChatElapsedTime;

  @NonNull
  public final ImageView voiceChatProfileImage;

  @NonNull
  public final TextView voiceChatUsername;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewContainer;

  /**
   * Private and called only from bind, so every instance has passed all of the null checks. It
   * only copies its arguments into the matching fields.
   */
  private ActivityVoiceChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animText,
      @NonNull ImageView blackout, @NonNull MaterialButton btnPlayGame,
      @NonNull CustomCallGiftComponent customGiftComponent, @NonNull EditText editTextTitle,
      @NonNull ImageView imageView19, @NonNull ImageView ivAnimGame, @NonNull ImageView ivAnimLogo,
      @NonNull ImageView ivCloseWebView, @NonNull ImageView ivGift, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMarket, @NonNull ImageView ivSendText, @NonNull ImageView ivSound,
      @NonNull ImageView ivSpeaker, @NonNull ToggleImageButton ivTranslate,
      @NonNull LinearLayout linearLayout9, @NonNull RelativeLayout llEditText,
      @NonNull LinearLayout llUserInfo, @NonNull ConstraintLayout mainContent,
      @NonNull LinearLayout playGame, @NonNull RecyclerView rcvChat,
      @NonNull RecyclerView rcvGiftVideoCall, @NonNull TextView txtTranslateStatus,
      @NonNull TextView voiceChatElapsedTime, @NonNull ImageView voiceChatProfileImage,
      @NonNull TextView voiceChatUsername, @NonNull WebView webView,
      @NonNull ConstraintLayout webViewContainer) {
    this.rootView = rootView;
    this.animText = animText;
    this.blackout = blackout;
    this.btnPlayGame = btnPlayGame;
    this.customGiftComponent = customGiftComponent;
    this.editTextTitle = editTextTitle;
    this.imageView19 = imageView19;
    this.ivAnimGame = ivAnimGame;
    this.ivAnimLogo = ivAnimLogo;
    this.ivCloseWebView = ivCloseWebView;
    this.ivGift = ivGift;
    this.ivLogo = ivLogo;
    this.ivMarket = ivMarket;
    this.ivSendText = ivSendText;
    this.ivSound = ivSound;
    this.ivSpeaker = ivSpeaker;
    this.ivTranslate = ivTranslate;
    this.linearLayout9 = linearLayout9;
    this.llEditText = llEditText;
    this.llUserInfo = llUserInfo;
    this.mainContent = mainContent;
    this.playGame = playGame;
    this.rcvChat = rcvChat;
    this.rcvGiftVideoCall = rcvGiftVideoCall;
    this.txtTranslateStatus = txtTranslateStatus;
    this.voiceChatElapsedTime = voiceChatElapsedTime;
    this.voiceChatProfileImage = voiceChatProfileImage;
    this.voiceChatUsername = voiceChatUsername;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the same root view that bind received, so this is the view a caller attaches, for
   * example as an activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which means the root gets no layout params from
   * a parent. The three-argument overload does the work.
   */
  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attachToRoot is
    // always false. Attaching is done by hand below so that bind receives the inflated root, not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView in declaration order and builds the binding only
   * if all of them are present. rootView must be the layout's ConstraintLayout.
   */
  @NonNull
  public static ActivityVoiceChatBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    // The block ends either by returning the finished binding or by a break, which leaves id
    // holding the first id that was not found. The code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.animText;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type takes the type of the variable, so a view of another class under this id fails here
      // with a ClassCastException rather than returning null.
      TextView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.blackout;
      ImageView blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.id.btnPlayGame;
      MaterialButton btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.customGiftComponent;
      CustomCallGiftComponent customGiftComponent = ViewBindings.findChildViewById(rootView, id);
      if (customGiftComponent == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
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

      id = R.id.ivCloseWebView;
      ImageView ivCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWebView == null) {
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

      id = R.id.ivSendText;
      ImageView ivSendText = ViewBindings.findChildViewById(rootView, id);
      if (ivSendText == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      // The same generic lookup is used for the app's own ToggleImageButton. A plain ImageView
      // under this id would fail at this assignment.
      ToggleImageButton ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.llEditText;
      RelativeLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.playGame;
      LinearLayout playGame = ViewBindings.findChildViewById(rootView, id);
      if (playGame == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.rcvGiftVideoCall;
      RecyclerView rcvGiftVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvGiftVideoCall == null) {
        break missingId;
      }

      id = R.id.txtTranslateStatus;
      TextView txtTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateStatus == null) {
        break missingId;
      }

      // Snake-case resource ids map to camelCase fields: R.id.voice_chat_elapsed_time fills
      // voiceChatElapsedTime, so searching the layout for the field name will not find it.
      id = R.id.voice_chat_elapsed_time;
      TextView voiceChatElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatElapsedTime == null) {
        break missingId;
      }

      id = R.id.voice_chat_profile_image;
      ImageView voiceChatProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatProfileImage == null) {
        break missingId;
      }

      id = R.id.voice_chat_username;
      TextView voiceChatUsername = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatUsername == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      ConstraintLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast makes a root of any other class fail
      // with a ClassCastException.
      return new ActivityVoiceChatBinding((ConstraintLayout) rootView, animText, blackout,
          btnPlayGame, customGiftComponent, editTextTitle, imageView19, ivAnimGame, ivAnimLogo,
          ivCloseWebView, ivGift, ivLogo, ivMarket, ivSendText, ivSound, ivSpeaker, ivTranslate,
          linearLayout9, llEditText, llUserInfo, mainContent, playGame, rcvChat, rcvGiftVideoCall,
          txtTranslateStatus, voiceChatElapsedTime, voiceChatProfileImage, voiceChatUsername,
          webView, webViewContainer);
    }
    // getResourceName returns the full name in the form package:type/entry. For example, if
    // webView were the first missing view, the message would end in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle that case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
