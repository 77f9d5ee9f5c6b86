/*
 * Gives typed access to the thirteen id-bearing child views of the bottom_dialog_user_info layout,
 * plus its ConstraintLayout root. Instances come only from bind, reached directly or through
 * inflate, which first builds the tree. bind checks each id in a fixed order and stops at the
 * first one it cannot find. Every field is final and non-null once construction succeeds, so
 * callers can use any view without null checks. The field types include library and project view
 * classes, so the layout must declare matching view types under these ids.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.lanrotia.lanrotia.util.CustomBadgeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for layouts, allowing direct references to 'views' with IDs.
 */
public final class BottomDialogUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView asd;

  @NonNull
  public final CircleImageView circleImageView2;

  /**
   * Declared with the project's own CustomBadgeView type, so the lookup below only succeeds if the
   * layout uses that class under this id.
   */
  @NonNull
  public final CustomBadgeView customLineStatus;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final ShapeableImageView imageView14;

  @NonNull
  public final ImageView ivCloseStreamSettings;

  @NonNull
  public final MaterialButton kickButton;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtUserDSC;

  @NonNull
  public final TextView txtUsrAge;

  @NonNull
  public final TextView txtUsrName;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument was found
   * first.
   */
  private BottomDialogUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView asd, @NonNull CircleImageView circleImageView2,
      @NonNull CustomBadgeView customLineStatus, @NonNull MaterialButton followButton,
      @NonNull ShapeableImageView imageView14, @NonNull ImageView ivCloseStreamSettings,
      @NonNull MaterialButton kickButton, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView txtUserDSC, @NonNull TextView txtUsrAge, @NonNull TextView txtUsrName,
      @NonNull View view4) {
    this.rootView = rootView;
    this.asd = asd;
    this.circleImageView2 = circleImageView2;
    this.customLineStatus = customLineStatus;
    this.followButton = followButton;
    this.imageView14 = imageView14;
    this.ivCloseStreamSettings = ivCloseStreamSettings;
    this.kickButton = kickButton;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.txtUserDSC = txtUserDSC;
    this.txtUsrAge = txtUsrAge;
    this.txtUsrName = txtUsrName;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is used only for layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break jumps out, id still names the view
    // that was not found. If both asd and view4 were missing, only asd would be reported because
    // it is checked first.
    missingId: {
      id = R.id.asd;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException on assignment rather than returning null.
      ShapeableImageView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.circleImageView2;
      CircleImageView circleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView2 == null) {
        break missingId;
      }

      id = R.id.customLineStatus;
      CustomBadgeView customLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (customLineStatus == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeableImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamSettings;
      ImageView ivCloseStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamSettings == null) {
        break missingId;
      }

      id = R.id.kickButton;
      MaterialButton kickButton = ViewBindings.findChildViewById(rootView, id);
      if (kickButton == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtUserDSC;
      TextView txtUserDSC = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDSC == null) {
        break missingId;
      }

      id = R.id.txtUsrAge;
      TextView txtUsrAge = ViewBindings.findChildViewById(rootView, id);
      if (txtUsrAge == null) {
        break missingId;
      }

      id = R.id.txtUsrName;
      TextView txtUsrName = ViewBindings.findChildViewById(rootView, id);
      if (txtUsrName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root passed in to
      // be a ConstraintLayout.
      return new BottomDialogUserInfoBinding((ConstraintLayout) rootView, asd, circleImageView2,
          customLineStatus, followButton, imageView14, ivCloseStreamSettings, kickButton, textView19,
          textView20, txtUserDSC, txtUsrAge, txtUsrName, view4);
    }
    // Converts the failing numeric id back into its resource name so the exception message is
    // readable, for example a name ending in id/kickButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
