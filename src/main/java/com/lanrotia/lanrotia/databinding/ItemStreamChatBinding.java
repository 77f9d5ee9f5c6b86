/*
 * Binds the item_stream_chat layout: a ConstraintLayout root with a circular avatar and TextViews
 * for the message and the user name. The inflate overloads inflate without attaching, optionally
 * add the root to parent, then pass it to bind. bind looks up the three children in order and
 * throws a NullPointerException naming the first missing id, so no field of a returned instance is
 * null.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStreamChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView icUserStreamAvatar;

  @NonNull
  public final TextView txtUserStreamMessages;

  @NonNull
  public final TextView txtUserStreamName;

  private ItemStreamChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView icUserStreamAvatar, @NonNull TextView txtUserStreamMessages,
      @NonNull TextView txtUserStreamName) {
    this.rootView = rootView;
    this.icUserStreamAvatar = icUserStreamAvatar;
    this.txtUserStreamMessages = txtUserStreamMessages;
    this.txtUserStreamName = txtUserStreamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. A true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_stream_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the id just tried.
    // Example: icUserStreamAvatar found but txtUserStreamMessages missing reports
    // R.id.txtUserStreamMessages, and txtUserStreamName is never looked up.
    missingId: {
      id = R.id.icUserStreamAvatar;
      CircleImageView icUserStreamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icUserStreamAvatar == null) {
        break missingId;
      }

      id = R.id.txtUserStreamMessages;
      TextView txtUserStreamMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtUserStreamMessages == null) {
        break missingId;
      }

      id = R.id.txtUserStreamName;
      TextView txtUserStreamName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserStreamName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Both TextViews share a type, so the argument order
      // decides which one becomes the messages field and which the name field.
      return new ItemStreamChatBinding((ConstraintLayout) rootView, icUserStreamAvatar,
          txtUserStreamMessages, txtUserStreamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
