/*
 * Binds the fragment_voice_room_settings layout to six typed views under a ConstraintLayout root:
 * two Material ShapeableImageViews, two ImageViews, a ViewPager2 and a TabLayout. Callers get an
 * instance from inflate or bind. bind checks each view in a fixed order and throws a
 * NullPointerException naming the first id it does not find. The object only stores the views; it
 * does not connect the pager to the tabs.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrotia.lanrotia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVoiceRoomSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView is the Material subclass of ImageView, and the lookup requires that exact
   * type or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView asd;

  @NonNull
  public final ShapeableImageView imageView14;

  @NonNull
  public final ImageView ivCloseStreamSettings;

  @NonNull
  public final ImageView ivSwipeDialog;

  @NonNull
  public final ViewPager2 streamPager;

  @NonNull
  public final TabLayout tabStreamSettings;

  /**
   * Reachable only through bind, so all six views are known to be non-null.
   */
  private FragmentVoiceRoomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asd, @NonNull ShapeableImageView imageView14,
      @NonNull ImageView ivCloseStreamSettings, @NonNull ImageView ivSwipeDialog,
      @NonNull ViewPager2 streamPager, @NonNull TabLayout tabStreamSettings) {
    this.rootView = rootView;
    this.asd = asd;
    this.imageView14 = imageView14;
    this.ivCloseStreamSettings = ivCloseStreamSettings;
    this.ivSwipeDialog = ivSwipeDialog;
    this.streamPager = streamPager;
    this.tabStreamSettings = tabStreamSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is left unattached.
   */
  @NonNull
  public static FragmentVoiceRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation rather than by LayoutInflater, so bind always
   * receives the inflated root. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentVoiceRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_room_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ViewPager2 and TabLayout come back as separate references; any linking of the two is left
   * to the caller.
   */
  @NonNull
  public static FragmentVoiceRoomSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order. With asd present but imageView14 missing, the error names
      // imageView14.
      id = R.id.asd;
      ShapeableImageView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeableImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamSettings;
      ImageView ivCloseStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamSettings == null) {
        break missingId;
      }

      id = R.id.ivSwipeDialog;
      ImageView ivSwipeDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeDialog == null) {
        break missingId;
      }

      id = R.id.streamPager;
      ViewPager2 streamPager = ViewBindings.findChildViewById(rootView, id);
      if (streamPager == null) {
        break missingId;
      }

      id = R.id.tabStreamSettings;
      TabLayout tabStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabStreamSettings == null) {
        break missingId;
      }

      return new FragmentVoiceRoomSettingsBinding((ConstraintLayout) rootView, asd, imageView14,
          ivCloseStreamSettings, ivSwipeDialog, streamPager, tabStreamSettings);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
