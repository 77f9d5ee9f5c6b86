/*
 * Wraps one inflated item_voice_room_info layout, a LinearLayout row holding a kick button, a
 * ToggleButton, a circular profile image and a username label. Both inflate overloads end in bind,
 * which resolves the four children by id in a fixed order. It either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find. The class
 * holds no state beyond these final view references and sets no listeners itself.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemVoiceRoomInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton kickButton;

  // A ToggleButton keeps its own checked state, so callers read and change that state on this view
  // directly.
  @NonNull
  public final ToggleButton muteButton;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView usernameText;

  // Only bind invokes this, once all four views have been found.
  private ItemVoiceRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton kickButton, @NonNull ToggleButton muteButton,
      @NonNull CircleImageView profileImage, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.kickButton = kickButton;
    this.muteButton = muteButton;
    this.profileImage = profileImage;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order kickButton, muteButton, profileImage, usernameText. The first null
    // breaks out with id still naming that view, so if kickButton and usernameText are both
    // absent, the message names kickButton.
    missingId: {
      id = R.id.kickButton;
      MaterialButton kickButton = ViewBindings.findChildViewById(rootView, id);
      if (kickButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ToggleButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a LinearLayout.
      return new ItemVoiceRoomInfoBinding((LinearLayout) rootView, kickButton, muteButton,
          profileImage, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
