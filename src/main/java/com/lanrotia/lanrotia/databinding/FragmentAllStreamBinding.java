/*
 * Binds the fragment_all_stream layout to nineteen typed child views, kept as final public fields
 * beside the root ConstraintLayout; they include a RecyclerView, a SwipeRefreshLayout, a
 * CardStackView and a CircleImageView. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind searches for each child by id
 * in a fixed order. On the first miss it leaves its labeled block and throws with that id's
 * resource name, and it calls the private constructor only when all nineteen are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.cardstackview.CardStackView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAllStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDiscovery;

  @NonNull
  public final CardStackView cdEmptyCaseUsers;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivNotifications;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than a platform ImageView, so
   * the view with id ivProfile must be of that type.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final LinearLayout llEmptyCase;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final RecyclerView rcvAllStream;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSwipe;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txtForYouDescOne;

  @NonNull
  public final TextView txtForYouDescOne2;

  /**
   * Parameters follow the same order as the fields and as bind's lookups, and bind passes them by
   * position. Several share a type, such as the ImageViews and TextViews, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private FragmentAllStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDiscovery, @NonNull CardStackView cdEmptyCaseUsers,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView ivNotifications, @NonNull CircleImageView ivProfile,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSwipe, @NonNull RelativeLayout layoutEmpty,
      @NonNull LinearLayout llEmptyCase, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llTop1, @NonNull RecyclerView rcvAllStream,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlSwipe,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textView15,
      @NonNull TextView txtForYouDescOne, @NonNull TextView txtForYouDescOne2) {
    this.rootView = rootView;
    this.btnDiscovery = btnDiscovery;
    this.cdEmptyCaseUsers = cdEmptyCaseUsers;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivNotifications = ivNotifications;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.ivSwipe = ivSwipe;
    this.layoutEmpty = layoutEmpty;
    this.llEmptyCase = llEmptyCase;
    this.llMarket = llMarket;
    this.llTop1 = llTop1;
    this.rcvAllStream = rcvAllStream;
    this.rlLoading = rlLoading;
    this.rlSwipe = rlSwipe;
    this.swipeToRefresh = swipeToRefresh;
    this.textView15 = textView15;
    this.txtForYouDescOne = txtForYouDescOne;
    this.txtForYouDescOne2 = txtForYouDescOne2;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is the same view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself rather than the
    // parent, which is the view bind needs. Adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.fragment_all_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllStreamBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each step sets id, looks up the view, and breaks on null, so at the break id names exactly
    // the view that failed. For example, if only llMarket is missing, the first ten lookups
    // succeed and the message names llMarket.
    missingId: {
      id = R.id.btnDiscovery;
      MaterialButton btnDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscovery == null) {
        break missingId;
      }

      id = R.id.cdEmptyCaseUsers;
      // The generic result is cast to the declared type on assignment. A view with this id that is
      // not a CardStackView raises ClassCastException here instead of the missing-view error.
      CardStackView cdEmptyCaseUsers = ViewBindings.findChildViewById(rootView, id);
      if (cdEmptyCaseUsers == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The resource id is iv_search while the field is ivSearch, so if this view is missing the
      // message shows iv_search, not the field name.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSwipe;
      ImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyCase;
      LinearLayout llEmptyCase = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCase == null) {
        break missingId;
      }

      id = R.id.llMarket;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.rcvAllStream;
      RecyclerView rcvAllStream = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllStream == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rlSwipe;
      RelativeLayout rlSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipe == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.txtForYouDescOne;
      TextView txtForYouDescOne = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouDescOne == null) {
        break missingId;
      }

      id = R.id.txtForYouDescOne2;
      TextView txtForYouDescOne2 = ViewBindings.findChildViewById(rootView, id);
      if (txtForYouDescOne2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded. A root
      // of another type therefore fails with ClassCastException only when all children are
      // present.
      return new FragmentAllStreamBinding((ConstraintLayout) rootView, btnDiscovery,
          cdEmptyCaseUsers, imageView17, imageView18, ivNotifications, ivProfile, ivSearch, ivSwipe,
          layoutEmpty, llEmptyCase, llMarket, llTop1, rcvAllStream, rlLoading, rlSwipe,
          swipeToRefresh, textView15, txtForYouDescOne, txtForYouDescOne2);
    }
    // This line and the throw run only after a break out of missingId. getResourceName gives the
    // full package:type/entry name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
