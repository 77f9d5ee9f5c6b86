/*
 * Holds the 29 views of the market sheet that have ids as public final fields, which a subclass
 * fills once through the protected constructor, and offers static inflate and bind entry points.
 * The three-argument and one-argument inflate overloads pass DataBindingUtil's default component
 * on to their deprecated twins. Those twins hand R.layout.bottom_market to
 * ViewDataBinding.inflateInternal, and the library builds the concrete binding for that layout and
 * returns it cast to this type. bind follows the same route for a view that is already inflated.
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

import com.lanrotia.lanrotia.R;

/**
 * Data-binding base for bottom_market, the market sheet with its two subscription cards and offer
 * row; the layout declares no variables.
 */
public abstract class BottomMarketBinding extends ViewDataBinding {
  /**
   * Every field is set once in the constructor and never reassigned, and each holds the view
   * mapped to its id, so none needs a null check after construction.
   */
  @NonNull
  public final ConstraintLayout clSub1;

  @NonNull
  public final ConstraintLayout clSub2;

  @NonNull
  public final ImageView ivBgOffer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout lltime;

  @NonNull
  public final RelativeLayout rlOffer;

  @NonNull
  public final RelativeLayout rlPurple1;

  @NonNull
  public final RelativeLayout rlPurple2;

  @NonNull
  public final RelativeLayout rllOpss;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGraySubTitle1;

  @NonNull
  public final TextView tvGraySubTitle2;

  @NonNull
  public final TextView tvGreenTitle1;

  @NonNull
  public final TextView tvGreenTitle2;

  @NonNull
  public final TextView tvMarketDesc;

  @NonNull
  public final TextView tvMarketTitle;

  @NonNull
  public final TextView tvNewPrice1;

  @NonNull
  public final TextView tvNewPrice2;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvOldPrice1;

  @NonNull
  public final TextView tvOldPrice2;

  @NonNull
  public final TextView tvPurpleTitle1;

  @NonNull
  public final TextView tvPurpleTitle2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWhiteTitle1;

  @NonNull
  public final TextView tvWhiteTitle2;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; BottomMarketBindingImpl
   * passes 0 because the layout has no variables. _root is the sheet's root view, which the base
   * class keeps.
   */
  protected BottomMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSub1, ConstraintLayout clSub2, ImageView ivBgOffer, ImageView ivCancel,
      LinearLayout llMarket, LinearLayout lltime, RelativeLayout rlOffer, RelativeLayout rlPurple1,
      RelativeLayout rlPurple2, RelativeLayout rllOpss, RecyclerView rvMarket, TextView tvCoins,
      TextView tvDesc, TextView tvGraySubTitle1, TextView tvGraySubTitle2, TextView tvGreenTitle1,
      TextView tvGreenTitle2, TextView tvMarketDesc, TextView tvMarketTitle, TextView tvNewPrice1,
      TextView tvNewPrice2, TextView tvOfferPrice, TextView tvOldPrice1, TextView tvOldPrice2,
      TextView tvPurpleTitle1, TextView tvPurpleTitle2, TextView tvTime, TextView tvWhiteTitle1,
      TextView tvWhiteTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSub1 = clSub1;
    this.clSub2 = clSub2;
    this.ivBgOffer = ivBgOffer;
    this.ivCancel = ivCancel;
    this.llMarket = llMarket;
    this.lltime = lltime;
    this.rlOffer = rlOffer;
    this.rlPurple1 = rlPurple1;
    this.rlPurple2 = rlPurple2;
    this.rllOpss = rllOpss;
    this.rvMarket = rvMarket;
    this.tvCoins = tvCoins;
    this.tvDesc = tvDesc;
    this.tvGraySubTitle1 = tvGraySubTitle1;
    this.tvGraySubTitle2 = tvGraySubTitle2;
    this.tvGreenTitle1 = tvGreenTitle1;
    this.tvGreenTitle2 = tvGreenTitle2;
    this.tvMarketDesc = tvMarketDesc;
    this.tvMarketTitle = tvMarketTitle;
    this.tvNewPrice1 = tvNewPrice1;
    this.tvNewPrice2 = tvNewPrice2;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOldPrice1 = tvOldPrice1;
    this.tvOldPrice2 = tvOldPrice2;
    this.tvPurpleTitle1 = tvPurpleTitle1;
    this.tvPurpleTitle2 = tvPurpleTitle2;
    this.tvTime = tvTime;
    this.tvWhiteTitle1 = tvWhiteTitle1;
    this.tvWhiteTitle2 = tvWhiteTitle2;
  }

  /**
   * With attachToRoot false but a non-null root, the sheet's root still gets LayoutParams from
   * that parent.
   */
  @NonNull
  public static BottomMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means no DataBindingComponent is given to the binding.
   */
  @Deprecated
  @NonNull
  public static BottomMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomMarketBinding>inflateInternal(inflater, R.layout.bottom_market, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static BottomMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomMarketBinding>inflateInternal(inflater, R.layout.bottom_market, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from bottom_market.
   */
  public static BottomMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding it created for
    // R.layout.bottom_market.
    return (BottomMarketBinding)bind(component, view, R.layout.bottom_market);
  }
}
