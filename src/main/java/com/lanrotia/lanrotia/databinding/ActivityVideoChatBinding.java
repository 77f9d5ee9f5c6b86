/*
 * Gives typed access to the 11 child views of the video chat layout, among them two custom call
 * components, two circular profile images and a WebView. Both inflate paths end in bind. Bind
 * looks up each id beneath the root and builds the instance only when every one is found;
 * otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomCallGiftComponent;
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.component.CustomVideoCallComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVideoChatBinding implements ViewBinding {
  /**
   * Bind fills this by casting the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomVideoCallComponent callComponent;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final CustomCallGiftComponent customVideoGiftComponent;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgHearth2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseWebView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final CircleImageView profileImage1;

  @NonNull
  public final CircleImageView profileImage2;

  @NonNull
  public final WebView webView;

  /**
   * Private, with arguments in the order of the final new call in bind. The two CircleImageView
   * parameters are adjacent and share a type, so swapping them would compile and silently exchange
   * the images.
   */
  private ActivityVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVideoCallComponent callComponent, @NonNull ConstraintLayout cl3,
      @NonNull CustomCallGiftComponent customVideoGiftComponent, @NonNull ImageView img2,
      @NonNull ImageView imgHearth2, @NonNull ImageView ivBack, @NonNull ImageView ivCloseWebView,
      @NonNull ImageView ivRefresh, @NonNull CircleImageView profileImage1,
      @NonNull CircleImageView profileImage2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.callComponent = callComponent;
    this.cl3 = cl3;
    this.customVideoGiftComponent = customVideoGiftComponent;
    this.img2 = img2;
    this.imgHearth2 = imgHearth2;
    this.ivBack = ivBack;
    this.ivCloseWebView = ivCloseWebView;
    this.ivRefresh = ivRefresh;
    this.profileImage1 = profileImage1;
    this.profileImage2 = profileImage2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind always gets the layout root. When attachToParent is
    // true, the root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.callComponent;
      // The lookup is generic, so its result is assigned straight to the custom component type. A
      // view with this id but of another class fails here with ClassCastException instead of
      // returning null.
      CustomVideoCallComponent callComponent = ViewBindings.findChildViewById(rootView, id);
      if (callComponent == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.customVideoGiftComponent;
      CustomCallGiftComponent customVideoGiftComponent = ViewBindings.findChildViewById(rootView, id);
      if (customVideoGiftComponent == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgHearth2;
      ImageView imgHearth2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHearth2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseWebView;
      ImageView ivCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWebView == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.profileImage1;
      CircleImageView profileImage1 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage1 == null) {
        break missingId;
      }

      id = R.id.profileImage2;
      CircleImageView profileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Example: if only webView were absent, the ten earlier lookups would succeed and the break
      // would fire at the last check, so this line would be skipped.
      return new ActivityVideoChatBinding((ConstraintLayout) rootView, callComponent, cl3,
          customVideoGiftComponent, img2, imgHearth2, ivBack, ivCloseWebView, ivRefresh,
          profileImage1, profileImage2, webView);
    }
    // Turns the failed id into its resource name for the message; an id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
