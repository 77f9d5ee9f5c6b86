/*
 * Binds the fragment_voice_room_one layout to a final object holding twelve typed child views
 * under a ConstraintLayout root. The views are three plain dividers, three images, three linear
 * layouts and three text views. inflate and bind share one path: inflate builds the view tree and
 * then calls bind. bind resolves each id in order and builds the object only if none is missing.
 * Otherwise it throws a NullPointerException that carries the resource name of the first view it
 * could not find.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

/**
 * Holds references only; it adds no listeners and does not change any view.
 */
public final class FragmentVoiceRoomOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so any view class in the layout with these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView ivCloseVoiceRoom;

  @NonNull
  public final ImageView ivMuteStream;

  @NonNull
  public final ImageView ivSetGoal;

  @NonNull
  public final LinearLayout llCloseVoiceRoom;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSetGoal;

  @NonNull
  public final TextView txtCloseVoiceRoom;

  @NonNull
  public final TextView txtGoal;

  @NonNull
  public final TextView txtMuteStreamText;

  /**
   * Private and called only from bind, which ensures that no argument is null.
   */
  private FragmentVoiceRoomOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull ImageView ivCloseVoiceRoom, @NonNull ImageView ivMuteStream,
      @NonNull ImageView ivSetGoal, @NonNull LinearLayout llCloseVoiceRoom,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llSetGoal,
      @NonNull TextView txtCloseVoiceRoom, @NonNull TextView txtGoal,
      @NonNull TextView txtMuteStreamText) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.ivCloseVoiceRoom = ivCloseVoiceRoom;
    this.ivMuteStream = ivMuteStream;
    this.ivSetGoal = ivSetGoal;
    this.llCloseVoiceRoom = llCloseVoiceRoom;
    this.llMute = llMute;
    this.llSetGoal = llSetGoal;
    this.txtCloseVoiceRoom = txtCloseVoiceRoom;
    this.txtGoal = txtGoal;
    this.txtMuteStreamText = txtMuteStreamText;
  }

  /**
   * Returns the same ConstraintLayout instance that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller must attach getRoot to a container itself.
   */
  @NonNull
  public static FragmentVoiceRoomOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attach is passed as false so the
   * inflated view, not the parent, comes back from LayoutInflater. Attaching is then done by the
   * explicit addView.
   */
  @NonNull
  public static FragmentVoiceRoomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_room_one, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so callers never receive a partly filled binding.
   */
  @NonNull
  public static FragmentVoiceRoomOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, with only llMute and
      // txtGoal missing, the message names llMute.
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.ivCloseVoiceRoom;
      ImageView ivCloseVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVoiceRoom == null) {
        break missingId;
      }

      id = R.id.ivMuteStream;
      ImageView ivMuteStream = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteStream == null) {
        break missingId;
      }

      id = R.id.ivSetGoal;
      ImageView ivSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivSetGoal == null) {
        break missingId;
      }

      id = R.id.llCloseVoiceRoom;
      LinearLayout llCloseVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCloseVoiceRoom == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.llSetGoal;
      LinearLayout llSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (llSetGoal == null) {
        break missingId;
      }

      id = R.id.txtCloseVoiceRoom;
      TextView txtCloseVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseVoiceRoom == null) {
        break missingId;
      }

      id = R.id.txtGoal;
      TextView txtGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGoal == null) {
        break missingId;
      }

      id = R.id.txtMuteStreamText;
      TextView txtMuteStreamText = ViewBindings.findChildViewById(rootView, id);
      if (txtMuteStreamText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even when
      // every child was found.
      return new FragmentVoiceRoomOneBinding((ConstraintLayout) rootView, divider4, divider5,
          divider6, ivCloseVoiceRoom, ivMuteStream, ivSetGoal, llCloseVoiceRoom, llMute, llSetGoal,
          txtCloseVoiceRoom, txtGoal, txtMuteStreamText);
    }
    // The id still holds the value set just before the failed lookup, which is why each step
    // assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
