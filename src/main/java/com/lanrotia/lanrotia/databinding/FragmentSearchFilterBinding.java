/*
 * View binding for fragment_search_filter that holds the root CoordinatorLayout and eleven child
 * views in final fields. inflate builds the view tree and passes the root to bind, which looks up
 * each required ID in turn. A binding is built only when every lookup succeeds; otherwise the
 * first missing ID ends the search and is reported by its resource name in a NullPointerException.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnFilterSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AutoCompleteTextView etName;

  @NonNull
  public final ImageView ivBackSearch;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RelativeLayout rvSearchFilter;

  @NonNull
  public final RecyclerView rvSearchFilterView;

  @NonNull
  public final View strokeView;

  @NonNull
  public final TextView txtFilterTitle;

  @NonNull
  public final TextView txtSearchTitle;

  /**
   * Private, so instances come only from bind, which passes only views it found.
   */
  private FragmentSearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnFilterSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AutoCompleteTextView etName,
      @NonNull ImageView ivBackSearch, @NonNull LinearLayout llNumber,
      @NonNull RelativeLayout rvSearchFilter, @NonNull RecyclerView rvSearchFilterView,
      @NonNull View strokeView, @NonNull TextView txtFilterTitle, @NonNull TextView txtSearchTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFilterSearch = btnFilterSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.etName = etName;
    this.ivBackSearch = ivBackSearch;
    this.llNumber = llNumber;
    this.rvSearchFilter = rvSearchFilter;
    this.rvSearchFilterView = rvSearchFilterView;
    this.strokeView = strokeView;
    this.txtFilterTitle = txtFilterTitle;
    this.txtSearchTitle = txtSearchTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view given to bind, cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not parent; it is added by
    // hand below. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView for id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnFilterSearch;
      AppCompatButton btnFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSearch == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etName;
      AutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBackSearch;
      ImageView ivBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearch == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rvSearchFilter;
      RelativeLayout rvSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFilter == null) {
        break missingId;
      }

      id = R.id.rvSearchFilterView;
      RecyclerView rvSearchFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFilterView == null) {
        break missingId;
      }

      id = R.id.strokeView;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.txtFilterTitle;
      TextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchTitle;
      TextView txtSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentSearchFilterBinding((CoordinatorLayout) rootView, appBarLayout,
          btnFilterSearch, collapsingToolbar, etName, ivBackSearch, llNumber, rvSearchFilter,
          rvSearchFilterView, strokeView, txtFilterTitle, txtSearchTitle);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if etName is absent, the three views before it were found, and the message names
    // etName's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
