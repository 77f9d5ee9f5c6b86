/*
 * Typed entry point for the activity_new_random_call layout, with one public final field per view
 * that has an id. The Impl subclass sets these fields once through the protected constructor after
 * it has mapped the tree. Callers get an instance from an inflate overload, which builds the views
 * from R.layout.activity_new_random_call, or from bind on an existing root. The one- and
 * two-argument forms supply DataBindingUtil's default component and delegate to the deprecated
 * forms.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewRandomCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final FrameLayout customLoadingButton;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgHearth;

  @NonNull
  public final ImageView imgHearth2;

  @NonNull
  public final ImageView imgHearthPurple;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  /**
   * loadingProgress is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View loadingProgress;

  @NonNull
  public final CircleImageView profileImage1;

  @NonNull
  public final CircleImageView profileImage2;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root view is not among the parameters. It reaches ViewDataBinding through _root, and the
   * subclass keeps its RelativeLayout separately.
   */
  protected ActivityNewRandomCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
      FrameLayout customLoadingButton, ImageView imageView24, ImageView img, ImageView img2,
      ImageView imgHearth, ImageView imgHearth2, ImageView imgHearthPurple, ImageView ivBack,
      ImageView ivProfile, View loadingProgress, CircleImageView profileImage1,
      CircleImageView profileImage2, TextView tvAccept, TextView tvCount, TextView tvCountry,
      TextView tvDesc, TextView tvName, TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.customLoadingButton = customLoadingButton;
    this.imageView24 = imageView24;
    this.img = img;
    this.img2 = img2;
    this.imgHearth = imgHearth;
    this.imgHearth2 = imgHearth2;
    this.imgHearthPurple = imgHearthPurple;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.loadingProgress = loadingProgress;
    this.profileImage1 = profileImage1;
    this.profileImage2 = profileImage2;
    this.tvAccept = tvAccept;
    this.tvCount = tvCount;
    this.tvCountry = tvCountry;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * stays detached.
   */
  @NonNull
  public static ActivityNewRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed by the type argument.
    return ViewDataBinding.<ActivityNewRandomCallBinding>inflateInternal(inflater, R.layout.activity_new_random_call, root, attachToRoot, component);
  }

  /**
   * For a standalone tree with no parent, such as an Activity calling setContentView on getRoot().
   */
  @NonNull
  public static ActivityNewRandomCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewRandomCallBinding>inflateInternal(inflater, R.layout.activity_new_random_call, null, false, component);
  }

  public static ActivityNewRandomCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under this layout id with the given component and casts it. This
   * method does not check the view's children.
   */
  @Deprecated
  public static ActivityNewRandomCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewRandomCallBinding)bind(component, view, R.layout.activity_new_random_call);
  }
}
