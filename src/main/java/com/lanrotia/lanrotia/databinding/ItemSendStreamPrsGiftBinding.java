/*
 * Binds the item_send_stream_prs_gift layout, whose RelativeLayout root holds an ImageView, a
 * LinearLayout container and a description TextView. Both inflate overloads inflate without
 * attaching and then call bind. bind finds the three children by id and throws on the first one
 * missing, so a returned binding has no null fields.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class ItemSendStreamPrsGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView txtGiftDesc;

  private ItemSendStreamPrsGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView21, @NonNull LinearLayout linearLayout8,
      @NonNull TextView txtGiftDesc) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.linearLayout8 = linearLayout8;
    this.txtGiftDesc = txtGiftDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendStreamPrsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendStreamPrsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields the item root with the parent's layout
    // params. Attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_send_stream_prs_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendStreamPrsGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block reports the view that
    // failed. Example: imageView21 and linearLayout8 found but txtGiftDesc absent gives a message
    // naming txtGiftDesc.
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.txtGiftDesc;
      TextView txtGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ItemSendStreamPrsGiftBinding((RelativeLayout) rootView, imageView21, linearLayout8,
          txtGiftDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
