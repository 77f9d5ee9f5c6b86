/*
 * Declares the typed handle for layout fragment_calls, holding nineteen views: two lists, a
 * pull-to-refresh container, a tab strip with three tab items, an empty-state container, a card,
 * and several image and text views. No included binding is declared, unlike the settings screens.
 * All inflate and bind overloads resolve to fragment_calls through ViewDataBinding, and the short
 * forms fill in the default component. A subclass provides the views through the protected
 * constructor.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrotia.lanrotia.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentCallsBinding extends ViewDataBinding {
  @NonNull
  public final TextView asd;

  @NonNull
  public final CardView cardRandom;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSearch;

  /**
   * An empty-state container, exposed beside the two lists and the refresh layout so callers can
   * switch between them.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final RecyclerView rvPopulars;

  /**
   * Holds the calls list area; callers reach it through this field to show or stop the refresh
   * indicator.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three tab items are exposed next to the TabLayout that holds them.
   */
  @NonNull
  public final TabItem tabAll;

  @NonNull
  public final TabItem tabFavorite;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabUnanswered;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * Parameters are in name order, as compared by character: textView, then textView18, then
   * textView3. A subclass must pass views in this order, because several share a type (five
   * TextViews, three ImageViews, two RecyclerViews, three TabItems) and a swap would still
   * compile.
   */
  protected FragmentCallsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asd, CardView cardRandom, ImageView imageView9, ImageView ivNotifications,
      CircleImageView ivProfile, ImageView ivSearch, ConstraintLayout layoutEmpty,
      RecyclerView rvCalls, RecyclerView rvPopulars, SwipeRefreshLayout swipeRefreshLayout,
      TabItem tabAll, TabItem tabFavorite, TabLayout tabLayout, TabItem tabUnanswered,
      TextView textView, TextView textView18, TextView textView3, TextView tvName,
      TextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asd = asd;
    this.cardRandom = cardRandom;
    this.imageView9 = imageView9;
    this.ivNotifications = ivNotifications;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.layoutEmpty = layoutEmpty;
    this.rvCalls = rvCalls;
    this.rvPopulars = rvPopulars;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabAll = tabAll;
    this.tabFavorite = tabFavorite;
    this.tabLayout = tabLayout;
    this.tabUnanswered = tabUnanswered;
    this.textView = textView;
    this.textView18 = textView18;
    this.textView3 = textView3;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallsBinding>inflateInternal(inflater, R.layout.fragment_calls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentCallsBinding>inflateInternal(inflater, R.layout.fragment_calls, null, false, component);
  }

  public static FragmentCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for fragment_calls on this view. The cast
    // assumes it extends this class.
    return (FragmentCallsBinding)bind(component, view, R.layout.fragment_calls);
  }
}
