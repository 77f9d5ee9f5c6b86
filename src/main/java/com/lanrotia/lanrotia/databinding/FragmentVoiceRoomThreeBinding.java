/*
 * Binds the fragment_voice_room_three layout to two typed views under a ConstraintLayout root: a
 * RecyclerView and a TextView. inflate builds the view tree and passes it to bind. bind looks up
 * the two views in order, then either constructs the binding or throws a NullPointerException that
 * names the first missing id.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class FragmentVoiceRoomThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvUserList;

  @NonNull
  public final TextView txtTitleVoiceInfo;

  private FragmentVoiceRoomThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvUserList, @NonNull TextView txtTitleVoiceInfo) {
    this.rootView = rootView;
    this.rcvUserList = rcvUserList;
    this.txtTitleVoiceInfo = txtTitleVoiceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached; the caller must place getRoot in a container.
   */
  @NonNull
  public static FragmentVoiceRoomThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attaching is done by the explicit addView. That
   * addView needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentVoiceRoomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_room_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast to one once both views are found.
   */
  @NonNull
  public static FragmentVoiceRoomThreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If both views are missing, only rcvUserList is reported, because it is checked first.
      id = R.id.rcvUserList;
      RecyclerView rcvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserList == null) {
        break missingId;
      }

      id = R.id.txtTitleVoiceInfo;
      TextView txtTitleVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVoiceInfo == null) {
        break missingId;
      }

      return new FragmentVoiceRoomThreeBinding((ConstraintLayout) rootView, rcvUserList,
          txtTitleVoiceInfo);
    }
    // The id holds whichever lookup failed, which lets the message name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
