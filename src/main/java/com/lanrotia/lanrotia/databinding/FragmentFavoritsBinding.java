/*
 * Binds the views of the fragment_favorits layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up sixteen child views by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. On success it builds one instance holding the root
 * and every looked-up view, and getRoot returns that root.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFavoritsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with a different
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asd;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final Chip chipC1;

  @NonNull
  public final Chip chipC2;

  @NonNull
  public final Chip chipC3;

  @NonNull
  public final Chip chipC4;

  @NonNull
  public final Chip chipC5;

  @NonNull
  public final Chip chipC6;

  @NonNull
  public final Chip chipC7;

  @NonNull
  public final Chip chipC8;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView ivBackFilter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtBackDesc;

  @NonNull
  public final TextView txtBackTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once and
   * none is null.
   */
  private FragmentFavoritsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asd,
      @NonNull AppCompatButton btnDone, @NonNull Chip chipC1, @NonNull Chip chipC2,
      @NonNull Chip chipC3, @NonNull Chip chipC4, @NonNull Chip chipC5, @NonNull Chip chipC6,
      @NonNull Chip chipC7, @NonNull Chip chipC8, @NonNull ChipGroup chipGroup,
      @NonNull ImageView ivBackFilter, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView txtBackDesc, @NonNull TextView txtBackTitle) {
    this.rootView = rootView;
    this.asd = asd;
    this.btnDone = btnDone;
    this.chipC1 = chipC1;
    this.chipC2 = chipC2;
    this.chipC3 = chipC3;
    this.chipC4 = chipC4;
    this.chipC5 = chipC5;
    this.chipC6 = chipC6;
    this.chipC7 = chipC7;
    this.chipC8 = chipC8;
    this.chipGroup = chipGroup;
    this.ivBackFilter = ivBackFilter;
    this.textView = textView;
    this.textView3 = textView3;
    this.txtBackDesc = txtBackDesc;
    this.txtBackTitle = txtBackTitle;
  }

  /**
   * Returns the same view object bind received, so changes made through it appear in the bound
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentFavoritsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false but still receives parent, so it can build layout
   * params from parent; the root is then added by hand only when asked. Passing attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentFavoritsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one id, and these blocks run in a fixed order, so only
   * the first missing view is reported.
   */
  @NonNull
  public static FragmentFavoritsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still naming the view that was not found. For example, if chipC3 is absent, id is
    // R.id.chipC3 and no later view is looked up.
    missingId: {
      id = R.id.asd;
      TextView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chipC1;
      Chip chipC1 = ViewBindings.findChildViewById(rootView, id);
      if (chipC1 == null) {
        break missingId;
      }

      id = R.id.chipC2;
      Chip chipC2 = ViewBindings.findChildViewById(rootView, id);
      if (chipC2 == null) {
        break missingId;
      }

      id = R.id.chipC3;
      Chip chipC3 = ViewBindings.findChildViewById(rootView, id);
      if (chipC3 == null) {
        break missingId;
      }

      id = R.id.chipC4;
      Chip chipC4 = ViewBindings.findChildViewById(rootView, id);
      if (chipC4 == null) {
        break missingId;
      }

      id = R.id.chipC5;
      Chip chipC5 = ViewBindings.findChildViewById(rootView, id);
      if (chipC5 == null) {
        break missingId;
      }

      id = R.id.chipC6;
      Chip chipC6 = ViewBindings.findChildViewById(rootView, id);
      if (chipC6 == null) {
        break missingId;
      }

      id = R.id.chipC7;
      Chip chipC7 = ViewBindings.findChildViewById(rootView, id);
      if (chipC7 == null) {
        break missingId;
      }

      id = R.id.chipC8;
      Chip chipC8 = ViewBindings.findChildViewById(rootView, id);
      if (chipC8 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.ivBackFilter;
      ImageView ivBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFilter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtBackDesc;
      TextView txtBackDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBackDesc == null) {
        break missingId;
      }

      id = R.id.txtBackTitle;
      TextView txtBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackTitle == null) {
        break missingId;
      }

      return new FragmentFavoritsBinding((ConstraintLayout) rootView, asd, btnDone, chipC1, chipC2,
          chipC3, chipC4, chipC5, chipC6, chipC7, chipC8, chipGroup, ivBackFilter, textView,
          textView3, txtBackDesc, txtBackTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
