/*
 * Wraps one inflated item_stream_gift layout, whose root is a CardView, and holds typed references
 * to its six id-bearing child views so callers reach them without repeated lookups. Both inflate
 * overloads funnel into bind. bind resolves each child by id in a fixed order and builds the
 * instance through the private constructor. Every reference is found once, at bind time, and kept
 * in a final field, so the binding stays tied to the one view tree it was built from.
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
public final class ItemStreamGiftBinding implements ViewBinding {

  // Kept private and reached only through getRoot, which returns it typed as CardView rather than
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

  // Only bind calls this, and only after every lookup succeeded, so no argument is null.
  private ItemStreamGiftBinding(@NonNull CardView rootView, @NonNull CircleImageView ivGiftImage,
      @NonNull CircleImageView ivGiftUser, @NonNull LinearLayout linearLayout8,
      @NonNull TextView txtGiftCount, @NonNull TextView txtGiftDesc,
      @NonNull TextView txtGiftUserName) {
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
  public static ItemStreamGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root gets
    // none from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching is
    // always false in this call and done by addView below, so passing true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stream_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block, and the only other exit is the return, so
    // reaching the lines after it means the view in id was not found. Lookups stop at the first
    // miss: if ivGiftUser is absent, id is left at R.id.ivGiftUser and the later four views are
    // never checked.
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

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemStreamGiftBinding((CardView) rootView, ivGiftImage, ivGiftUser, linearLayout8,
          txtGiftCount, txtGiftDesc, txtGiftUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
