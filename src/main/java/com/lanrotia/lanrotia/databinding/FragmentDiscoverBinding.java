/*
 * Gives typed access to the 36 id-bearing views of the fragment_discover layout. They include an
 * app bar with a collapsing toolbar and tabs, two recycler lists, a swipe-to-refresh container and
 * several empty-state panels. The inflate overloads create the tree through the data binding
 * runtime, and the bind overloads wrap a tree that already exists. Both paths return an instance
 * of a concrete subclass, because this class is abstract, and that subclass fills every final
 * field once through the protected constructor. There are no variables, so all behaviour is driven
 * through the view fields after inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrotia.lanrotia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are public and final, so each keeps the view located at construction; instances come only
 * from the static factories.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout asd;

  @NonNull
  public final LinearLayout bohoClub;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivChangeFilter;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivfilteredDialog;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutEmptyMoment;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpecialButtons;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final ImageView randomLogo;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlEmptySearch;

  @NonNull
  public final RelativeLayout rlMoment;

  @NonNull
  public final RecyclerView rvMoments;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewMoment;

  /**
   * Typed as LinearLayout despite its prefix, so it offers no setText; it is a container.
   */
  @NonNull
  public final LinearLayout txtCampaignsNew;

  @NonNull
  public final TextView txtChangeFilterSize;

  @NonNull
  public final TextView txtCountryFilter;

  @NonNull
  public final TextView txtFilterChange;

  @NonNull
  public final TextView txtForYouDescOne;

  /**
   * Also a LinearLayout despite its prefix, so text methods are not available on it.
   */
  @NonNull
  public final LinearLayout txtOneToOneNew;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are sorted by name in character order, so ivSearch precedes ivfilteredDialog.
   * Subclasses pass the 36 views by position, so any change to this list must be mirrored in the
   * same order in every subclass call.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout asd, LinearLayout bohoClub,
      CollapsingToolbarLayout collapsingToolbar, ImageView imageView7, ImageView ivCategory,
      ImageView ivChangeFilter, ImageView ivNotifications, CircleImageView ivProfile, ImageView ivSearch,
      ImageView ivfilteredDialog, ConstraintLayout layoutEmpty, ConstraintLayout layoutEmptyMoment,
      LinearLayout llFav, LinearLayout llMarket, LinearLayout llShare, LinearLayout llSpecialButtons,
      LinearLayout llTop1, LinearLayout nearbyLayout, ImageView randomLogo,
      RelativeLayout rlEmpty, RelativeLayout rlEmptySearch, RelativeLayout rlMoment,
      RecyclerView rvMoments, RecyclerView rvSearch, SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout, TextView textView, TextView textViewMoment,
      LinearLayout txtCampaignsNew, TextView txtChangeFilterSize, TextView txtCountryFilter,
      TextView txtFilterChange, TextView txtForYouDescOne, LinearLayout txtOneToOneNew,
      TextView txtTitle) {
    // The subclass in this code passes zero for _localFieldCount because nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.asd = asd;
    this.bohoClub = bohoClub;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView7 = imageView7;
    this.ivCategory = ivCategory;
    this.ivChangeFilter = ivChangeFilter;
    this.ivNotifications = ivNotifications;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.ivfilteredDialog = ivfilteredDialog;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyMoment = layoutEmptyMoment;
    this.llFav = llFav;
    this.llMarket = llMarket;
    this.llShare = llShare;
    this.llSpecialButtons = llSpecialButtons;
    this.llTop1 = llTop1;
    this.nearbyLayout = nearbyLayout;
    this.randomLogo = randomLogo;
    this.rlEmpty = rlEmpty;
    this.rlEmptySearch = rlEmptySearch;
    this.rlMoment = rlMoment;
    this.rvMoments = rvMoments;
    this.rvSearch = rvSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textViewMoment = textViewMoment;
    this.txtCampaignsNew = txtCampaignsNew;
    this.txtChangeFilterSize = txtChangeFilterSize;
    this.txtCountryFilter = txtCountryFilter;
    this.txtFilterChange = txtFilterChange;
    this.txtForYouDescOne = txtForYouDescOne;
    this.txtOneToOneNew = txtOneToOneNew;
    this.txtTitle = txtTitle;
  }

  /**
   * Supplies the runtime's default component; attachToRoot decides whether the tree is added to
   * root.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_discover and binds the tree. A non-null root
    // still supplies layout parameters when attachToRoot is false.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no parent layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the one-argument inflate: the tree is created detached.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_discover tree instead of inflating again.
   */
  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime match the view to this layout; the general result is cast
    // down to this type.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
