/*
 * Holds typed references to the views of the fragment_start_stream layout. inflate always inflates
 * without attaching, optionally adds the result to the parent, and then passes the root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when every
 * child is found. Otherwise it leaves a labeled block and throws with the resource name of the
 * first missing id. layoutMain is not looked up: it is the root view itself, cast to
 * ConstraintLayout.
 */
package com.lanrotia.lanrotia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStartStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartStreamView;

  @NonNull
  public final FrameLayout cameraView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView igCloseStartStream;

  @NonNull
  public final CircleImageView igUserProfileStream;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  /**
   * Not found by id. bind assigns the root view here, so this field and rootView always refer to
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final TextView txtDescStreamStart;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtUserNameStream;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every child has been
   * found.
   */
  private FragmentStartStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartStreamView, @NonNull FrameLayout cameraView,
      @NonNull CardView cardView5, @NonNull ImageView igCloseStartStream,
      @NonNull CircleImageView igUserProfileStream, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout linearLayout7, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rvInfo, @NonNull TextView txtDescStreamStart,
      @NonNull TextView txtTimer, @NonNull TextView txtUserNameStream) {
    this.rootView = rootView;
    this.btnStartStreamView = btnStartStreamView;
    this.cameraView = cameraView;
    this.cardView5 = cardView5;
    this.igCloseStartStream = igCloseStartStream;
    this.igUserProfileStream = igUserProfileStream;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.layoutMain = layoutMain;
    this.linearLayout7 = linearLayout7;
    this.rlLoading = rlLoading;
    this.rvInfo = rvInfo;
    this.txtDescStreamStart = txtDescStreamStart;
    this.txtTimer = txtTimer;
    this.txtUserNameStream = txtUserNameStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. parent still supplies layout parameters. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_start_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentStartStreamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block and skips the return. Execution continues at the error
    // path, where id still holds the id that failed.
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view. For
      // example, if cameraView is absent, the break happens with id equal to R.id.cameraView.
      id = R.id.btnStartStreamView;
      // findChildViewById searches the descendants of rootView. The assignment casts the result,
      // so a view of another type under this id throws ClassCastException.
      MaterialButton btnStartStreamView = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreamView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      FrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.igCloseStartStream;
      ImageView igCloseStartStream = ViewBindings.findChildViewById(rootView, id);
      if (igCloseStartStream == null) {
        break missingId;
      }

      id = R.id.igUserProfileStream;
      CircleImageView igUserProfileStream = ViewBindings.findChildViewById(rootView, id);
      if (igUserProfileStream == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RelativeLayout rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.txtDescStreamStart;
      TextView txtDescStreamStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDescStreamStart == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txtUserNameStream;
      TextView txtUserNameStream = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameStream == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as layoutMain.
      return new FragmentStartStreamBinding((ConstraintLayout) rootView, btnStartStreamView,
          cameraView, cardView5, igCloseStartStream, igUserProfileStream, imageView10, imageView11,
          layoutMain, linearLayout7, rlLoading, rvInfo, txtDescStreamStart, txtTimer,
          txtUserNameStream);
    }
    // Converts the numeric id into its package:type/name resource name for the message. If the id
    // is unknown to the resources, this throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resolved name. For example, if txtTimer is missing, it ends with
    // the name of R.id.txtTimer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
