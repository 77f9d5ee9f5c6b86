/*
 * Declares the data-binding holder for the fragment_market layout: thirty-five public view fields
 * plus the static entry points that create it. The inflate and bind methods do not construct an
 * instance themselves. Instead they pass the layout id to ViewDataBinding's inflateInternal or
 * bind, and a concrete subclass such as FragmentMarketBindingImpl supplies the views through this
 * constructor. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent, while the deprecated overloads take the component directly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;

/**
 * Abstract, so instances come only from a subclass that maps the layout's views onto these fields;
 * every field is final and set once by the constructor.
 */
public abstract class FragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSub1;

  @NonNull
  public final ConstraintLayout clSub2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBgOffer;

  @NonNull
  public final ImageView ivDiamond1;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSubs;

  @NonNull
  public final RelativeLayout lltime;

  @NonNull
  public final RelativeLayout relativeLayout61;

  @NonNull
  public final RelativeLayout relativeLayout62;

  @NonNull
  public final RelativeLayout rlOffer;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final RecyclerView rvProducts;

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
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleStart;

  @NonNull
  public final TextView tvVirtualDiamond;

  @NonNull
  public final TextView tvWhiteTitle1;

  @NonNull
  public final TextView tvWhiteTitle2;

  @NonNull
  public final TextView txtMore;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. The view
   * arguments must arrive in exactly this order, because each one is stored in the field at the
   * matching position.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSub1, ConstraintLayout clSub2, AppCompatImageView ivBack,
      ImageView ivBgOffer, ImageView ivDiamond1, ImageView ivDiamond2, ImageView ivMore,
      LinearLayout llMore, LinearLayout llSubs, RelativeLayout lltime,
      RelativeLayout relativeLayout61, RelativeLayout relativeLayout62, RelativeLayout rlOffer,
      RecyclerView rvMarket, RecyclerView rvProducts, TextView tvCoins, TextView tvDesc,
      TextView tvGraySubTitle1, TextView tvGraySubTitle2, TextView tvGreenTitle1,
      TextView tvGreenTitle2, TextView tvNewPrice1, TextView tvNewPrice2, TextView tvOfferPrice,
      TextView tvOldPrice1, TextView tvOldPrice2, TextView tvPurpleTitle1, TextView tvPurpleTitle2,
      TextView tvTime, TextView tvTitleCenter, TextView tvTitleStart, TextView tvVirtualDiamond,
      TextView tvWhiteTitle1, TextView tvWhiteTitle2, TextView txtMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSub1 = clSub1;
    this.clSub2 = clSub2;
    this.ivBack = ivBack;
    this.ivBgOffer = ivBgOffer;
    this.ivDiamond1 = ivDiamond1;
    this.ivDiamond2 = ivDiamond2;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.llSubs = llSubs;
    this.lltime = lltime;
    this.relativeLayout61 = relativeLayout61;
    this.relativeLayout62 = relativeLayout62;
    this.rlOffer = rlOffer;
    this.rvMarket = rvMarket;
    this.rvProducts = rvProducts;
    this.tvCoins = tvCoins;
    this.tvDesc = tvDesc;
    this.tvGraySubTitle1 = tvGraySubTitle1;
    this.tvGraySubTitle2 = tvGraySubTitle2;
    this.tvGreenTitle1 = tvGreenTitle1;
    this.tvGreenTitle2 = tvGreenTitle2;
    this.tvNewPrice1 = tvNewPrice1;
    this.tvNewPrice2 = tvNewPrice2;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOldPrice1 = tvOldPrice1;
    this.tvOldPrice2 = tvOldPrice2;
    this.tvPurpleTitle1 = tvPurpleTitle1;
    this.tvPurpleTitle2 = tvPurpleTitle2;
    this.tvTime = tvTime;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleStart = tvTitleStart;
    this.tvVirtualDiamond = tvVirtualDiamond;
    this.tvWhiteTitle1 = tvWhiteTitle1;
    this.tvWhiteTitle2 = tvWhiteTitle2;
    this.txtMore = txtMore;
  }

  /**
   * Resolves the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_market under root and returns the binding for it,
   * attaching to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_market with no parent and never attaches, so the caller must add getRoot to
   * a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_market, using the default component.
   */
  public static FragmentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The unqualified three-argument bind resolves to ViewDataBinding's static helper, not to this
   * class's overloads, which take at most two arguments. The cast narrows the helper's result to
   * this type.
   */
  @Deprecated
  public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketBinding)bind(component, view, R.layout.fragment_market);
  }
}
