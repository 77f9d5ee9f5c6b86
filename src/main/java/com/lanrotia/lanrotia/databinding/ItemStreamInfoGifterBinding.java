/*
 * Wraps one inflated item_stream_info_gifter layout, whose root is a CardView, and exposes its six
 * id-bearing children as typed final fields. Callers either inflate, which builds the tree and
 * passes it on, or hand an existing tree straight to bind. bind walks the ids in the same order as
 * the constructor arguments. It either returns a fully populated binding or throws before any
 * instance exists, so a caller never sees a partly filled one.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
public final class ItemStreamInfoGifterBinding implements ViewBinding {

  // Private, so the root is reached through getRoot, which returns the CardView type rather than
  // plain View.
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivGiftImage;

  @NonNull
  public final CircleImageView ivGiftUser;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtGiftDesc;

  @NonNull
  public final TextView txtGiftUserName;

  // Called only by bind, after all six lookups have succeeded.
  private ItemStreamInfoGifterBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivGiftImage, @NonNull CircleImageView ivGiftUser,
      @NonNull LinearLayout linearLayout8, @NonNull TextView txtGiftCount,
      @NonNull TextView txtGiftDesc, @NonNull TextView txtGiftUserName) {
    this.rootView = rootView;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftUser = ivGiftUser;
    this.linearLayout8 = linearLayout8;
    this.txtGiftCount = txtGiftCount;
    this.txtGiftDesc = txtGiftDesc;
    this.txtGiftUserName = txtGiftUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamInfoGifterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, in which case the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamInfoGifterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams of the
    // parent's type. addView below then attaches it, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_stream_info_gifter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamInfoGifterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // On any null, the break jumps past the return and leaves id at the view that failed. Example:
    // if only txtGiftDesc is missing, the first four lookups pass, id becomes R.id.txtGiftDesc,
    // and txtGiftUserName is never searched.
    missingId: {
      id = R.id.ivGiftImage;
      CircleImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivGiftUser;
      CircleImageView ivGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftUser == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txtGiftDesc;
      TextView txtGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftDesc == null) {
        break missingId;
      }

      id = R.id.txtGiftUserName;
      TextView txtGiftUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a CardView.
      return new ItemStreamInfoGifterBinding((CardView) rootView, ivGiftImage, ivGiftUser,
          linearLayout8, txtGiftCount, txtGiftDesc, txtGiftUserName);
    }
    // Resources.getResourceName gives the id's full package:type/entry name, or throws
    // NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
