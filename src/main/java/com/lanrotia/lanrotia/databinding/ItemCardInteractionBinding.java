/*
 * Holds direct references to the eleven child views of the item_card_interaction layout, whose
 * root is a CardView, so callers use fields instead of repeated lookups. Either inflate overload
 * creates the layout and hands the new root to bind. bind looks up each child by id in a fixed
 * order and passes them all to the private constructor. A binding is built only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find. The fields are final and
 * set once, so a binding stays tied to the view tree it was bound to.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.ToggleImageButton;

public final class ItemCardInteractionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ImageView ivCallCenter;

  @NonNull
  public final ImageView ivCountry;

  /**
   * Declared as the app's ToggleImageButton, not a plain ImageView, so bind fails with
   * ClassCastException if the layout gives ivLike another widget class.
   */
  @NonNull
  public final ToggleImageButton ivLike;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llUpBottoms;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  private ItemCardInteractionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull ImageView ivCallCenter,
      @NonNull ImageView ivCountry, @NonNull ToggleImageButton ivLike, @NonNull ImageView ivMessage,
      @NonNull ImageView ivOnline, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llUpBottoms, @NonNull TextView tvCountry, @NonNull TextView tvName,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCallCenter = ivCallCenter;
    this.ivCountry = ivCountry;
    this.ivLike = ivLike;
    this.ivMessage = ivMessage;
    this.ivOnline = ivOnline;
    this.llOnline = llOnline;
    this.llUpBottoms = llUpBottoms;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params but leaves
    // attaching to the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInteractionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. If ivBackground and ivCallCenter are found but
      // ivCountry is not, the break leaves id equal to R.id.ivCountry, and the message below names
      // that view.
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCallCenter;
      ImageView ivCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCenter == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ToggleImageButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.llOnline;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.llUpBottoms;
      LinearLayout llUpBottoms = ViewBindings.findChildViewById(rootView, id);
      if (llUpBottoms == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast also requires the layout
      // root to be a CardView.
      return new ItemCardInteractionBinding((CardView) rootView, ivBackground, ivCallCenter,
          ivCountry, ivLike, ivMessage, ivOnline, llOnline, llUpBottoms, tvCountry, tvName,
          tvOnline);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
