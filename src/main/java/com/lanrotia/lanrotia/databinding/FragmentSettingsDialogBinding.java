/*
 * Binds the fragment_settings_dialog layout, which holds two shaped images, two icon views, a
 * ViewPager2 and a TabLayout, to typed final fields. inflate creates the layout detached, adds it
 * to the given parent only on request, and hands the layout's root to bind. bind resolves the six
 * IDs in declaration order and throws on the first absent one. It builds the instance only when
 * all six are present.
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

public final class FragmentSettingsDialogBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so this field is set only for layouts whose
   * root has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so every instance comes from bind after all six lookups succeeded.
   */
  private FragmentSettingsDialogBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout root, not the
    // parent. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still naming the missing view. Success
    // returns from inside the block.
    missingId: {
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
      // The pager and the tab strip are resolved independently. Nothing in bind links them
      // together.
      ViewPager2 streamPager = ViewBindings.findChildViewById(rootView, id);
      if (streamPager == null) {
        break missingId;
      }

      id = R.id.tabStreamSettings;
      TabLayout tabStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabStreamSettings == null) {
        break missingId;
      }

      return new FragmentSettingsDialogBinding((ConstraintLayout) rootView, asd, imageView14,
          ivCloseStreamSettings, ivSwipeDialog, streamPager, tabStreamSettings);
    }
    // Builds the error message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
