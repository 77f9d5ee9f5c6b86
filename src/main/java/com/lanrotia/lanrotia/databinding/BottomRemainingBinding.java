/*
 * Wraps the inflated bottom_remaining layout and holds typed references to its root
 * ConstraintLayout and twenty-two named child views, so callers use fields instead of searching
 * the tree by ID. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up every child by ID in a fixed order and calls the private constructor only once all of them
 * are found. All fields are final and set once, so a binding stays tied to the one view tree it
 * was bound to. If any view is absent, binding stops with a NullPointerException that names the
 * first missing ID.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;

public final class BottomRemainingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnTaskRewars;

  @NonNull
  public final ConstraintLayout clOnline;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBlocks;

  @NonNull
  public final LinearLayout llBoughts;

  @NonNull
  public final LinearLayout llCallSettings;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llSubSettings;

  @NonNull
  public final LinearLayout llUserPolicy;

  @NonNull
  public final LinearLayout llUserSettings;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final Switch shBeOnline;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so instances come only from bind, which passes each view only after checking it is
   * non-null; the parameter order must match the argument order of the new expression in bind,
   * because many parameters share a type and a swap would still compile.
   */
  private BottomRemainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnTaskRewars, @NonNull ConstraintLayout clOnline,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBlocks, @NonNull LinearLayout llBoughts,
      @NonNull LinearLayout llCallSettings, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llGifts, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llQuestions,
      @NonNull LinearLayout llSubSettings, @NonNull LinearLayout llUserPolicy,
      @NonNull LinearLayout llUserSettings, @NonNull LinearLayout llWithdraw,
      @NonNull Switch shBeOnline, @NonNull TextView tvCoins, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnTaskRewars = btnTaskRewars;
    this.clOnline = clOnline;
    this.llAboutUs = llAboutUs;
    this.llBalance = llBalance;
    this.llBlocks = llBlocks;
    this.llBoughts = llBoughts;
    this.llCallSettings = llCallSettings;
    this.llContactUs = llContactUs;
    this.llExit = llExit;
    this.llGifts = llGifts;
    this.llMarket = llMarket;
    this.llNotification = llNotification;
    this.llQuestions = llQuestions;
    this.llSubSettings = llSubSettings;
    this.llUserPolicy = llUserPolicy;
    this.llUserSettings = llUserSettings;
    this.llWithdraw = llWithdraw;
    this.shBeOnline = shBeOnline;
    this.tvCoins = tvCoins;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's XML layout parameters and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout attributes become LayoutParams for that
    // parent, but attachToRoot is false so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.bottom_remaining, parent, false);
    // Attaching is done here by hand instead; calling with attachToParent true and a null parent
    // makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRemainingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Each step stores the ID in id before searching, so any break leaves id holding the ID of the
    // view that was not found.
    missingId: {
      id = R.id.btnTaskRewars;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; because the result is assigned to a typed variable, a view of another class under
      // this ID fails with ClassCastException instead.
      RelativeLayout btnTaskRewars = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskRewars == null) {
        break missingId;
      }

      // Checks run in field order, so only the first gap is reported: if both llExit and tvName
      // were absent, the exception would name llExit.
      id = R.id.clOnline;
      ConstraintLayout clOnline = ViewBindings.findChildViewById(rootView, id);
      if (clOnline == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llBlocks;
      LinearLayout llBlocks = ViewBindings.findChildViewById(rootView, id);
      if (llBlocks == null) {
        break missingId;
      }

      id = R.id.llBoughts;
      LinearLayout llBoughts = ViewBindings.findChildViewById(rootView, id);
      if (llBoughts == null) {
        break missingId;
      }

      id = R.id.llCallSettings;
      LinearLayout llCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCallSettings == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llExit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llGifts;
      LinearLayout llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.llMarket;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.llSubSettings;
      LinearLayout llSubSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSubSettings == null) {
        break missingId;
      }

      id = R.id.llUserPolicy;
      LinearLayout llUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llUserPolicy == null) {
        break missingId;
      }

      id = R.id.llUserSettings;
      LinearLayout llUserSettings = ViewBindings.findChildViewById(rootView, id);
      if (llUserSettings == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.shBeOnline;
      Switch shBeOnline = ViewBindings.findChildViewById(rootView, id);
      if (shBeOnline == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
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

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException if it is not.
      return new BottomRemainingBinding((ConstraintLayout) rootView, btnTaskRewars, clOnline,
          llAboutUs, llBalance, llBlocks, llBoughts, llCallSettings, llContactUs, llExit, llGifts,
          llMarket, llNotification, llQuestions, llSubSettings, llUserPolicy, llUserSettings,
          llWithdraw, shBeOnline, tvCoins, tvName, tvOnline, tvVersion);
    }
    // getResourceName turns the integer ID into a full name of the form package:id/entry, so if
    // only tvVersion were missing the message would end in id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout without a required view is caught here and not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
