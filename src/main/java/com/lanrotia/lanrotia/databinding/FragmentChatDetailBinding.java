/*
 * Holds typed references to the 21 id-bearing views of the fragment_chat_detail layout and offers
 * static ways to obtain them. The inflate overloads create that layout through the data binding
 * runtime, and the bind overloads wrap a view tree that already exists. Both paths return an
 * instance of a concrete subclass, because this class is abstract. That subclass hands each
 * located view to the protected constructor. The class declares no variables, so callers work only
 * through the public view fields after inflation.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.AutoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from the static factories. Every field is final and set once in the
 * constructor, so the view references stay fixed for the lifetime of the binding.
 */
public abstract class FragmentChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivStreamGift;

  @NonNull
  public final AppCompatImageView ivVideoCall;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llOnStream;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final AutoScrollRecyclerView rvMessages;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vvSocketStatus;

  /**
   * Parameters are sorted by name, in character order, so llOnStream comes before llOnline.
   * Subclasses pass views by position, so adding or reordering a view here means changing each
   * subclass call in the same order.
   */
  protected FragmentChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage, AppCompatImageView ivBack, AppCompatImageView ivCall,
      AppCompatImageView ivDots, ImageView ivGift, ImageView ivOnline, CircleImageView ivProfile,
      ImageView ivStreamGift, AppCompatImageView ivVideoCall, LinearLayout linearLayout2,
      LinearLayout llMarket, LinearLayout llNumber, LinearLayout llOnStream, LinearLayout llOnline,
      LinearLayout llProfile, AutoScrollRecyclerView rvMessages, TextView tvBalance,
      TextView tvName, TextView tvOnline, TextView tvSend, View vvSocketStatus) {
    // _localFieldCount sizes the runtime's table of observed fields; the subclass in this code
    // passes zero because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivDots = ivDots;
    this.ivGift = ivGift;
    this.ivOnline = ivOnline;
    this.ivProfile = ivProfile;
    this.ivStreamGift = ivStreamGift;
    this.ivVideoCall = ivVideoCall;
    this.linearLayout2 = linearLayout2;
    this.llMarket = llMarket;
    this.llNumber = llNumber;
    this.llOnStream = llOnStream;
    this.llOnline = llOnline;
    this.llProfile = llProfile;
    this.rvMessages = rvMessages;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvSend = tvSend;
    this.vvSocketStatus = vvSocketStatus;
  }

  /**
   * Supplies the runtime's default component, so callers need none; whether the new tree is added
   * to root follows attachToRoot.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_chat_detail and binds the result. Passing root
    // lets the layout parameters come from that parent even when attachToRoot is false.
    return ViewDataBinding.<FragmentChatDetailBinding>inflateInternal(inflater, R.layout.fragment_chat_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no parent layout parameters and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatDetailBinding>inflateInternal(inflater, R.layout.fragment_chat_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_chat_detail, this wraps it with the default
   * component instead of inflating a second copy.
   */
  public static FragmentChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so the runtime can match the view to this layout, and
    // its general result is cast down to this type.
    return (FragmentChatDetailBinding)bind(component, view, R.layout.fragment_chat_detail);
  }
}
