/*
 * Binds the fragment_face_detect layout by plain id lookups, with no observers or rebind cycle.
 * inflate creates the tree and bind finds each of seven child views by id, failing fast if any one
 * is absent. getRoot returns the same ConstraintLayout that bind casts rootView to, so the
 * layout's root must be a ConstraintLayout.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

import de.markusfisch.android.cameraview.widget.CameraView;

/**
 * Holds the views of the fragment_face_detect layout: the camera preview, its overlay and the
 * capture controls.
 */
public final class FragmentFaceDetectBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; not among the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customBorder;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView txtFaceDesc;

  /**
   * Camera preview widget from the de.markusfisch cameraview library.
   */
  @NonNull
  public final CameraView viewCameraPreview;

  /**
   * Kept as a plain View, so callers cast it if they need a specific overlay type.
   */
  @NonNull
  public final View viewGraphicOverlay;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentFaceDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customBorder, @NonNull ImageView imageView22,
      @NonNull MaterialButton materialButton, @NonNull RelativeLayout rlLoading,
      @NonNull TextView txtFaceDesc, @NonNull CameraView viewCameraPreview,
      @NonNull View viewGraphicOverlay) {
    this.rootView = rootView;
    this.customBorder = customBorder;
    this.imageView22 = imageView22;
    this.materialButton = materialButton;
    this.rlLoading = rlLoading;
    this.txtFaceDesc = txtFaceDesc;
    this.viewCameraPreview = viewCameraPreview;
    this.viewGraphicOverlay = viewGraphicOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so parent still supplies
    // layout params; attaching happens by addView next.
    View root = inflater.inflate(R.layout.fragment_face_detect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the failing id, skipping
    // the constructor.
    missingId: {
      id = R.id.customBorder;
      // findChildViewById searches rootView's children and their descendants, never rootView
      // itself.
      ImageView customBorder = ViewBindings.findChildViewById(rootView, id);
      if (customBorder == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.txtFaceDesc;
      TextView txtFaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFaceDesc == null) {
        break missingId;
      }

      id = R.id.viewCameraPreview;
      CameraView viewCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraPreview == null) {
        break missingId;
      }

      id = R.id.viewGraphicOverlay;
      View viewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphicOverlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFaceDetectBinding((ConstraintLayout) rootView, customBorder, imageView22,
          materialButton, rlLoading, txtFaceDesc, viewCameraPreview, viewGraphicOverlay);
    }
    // E.g. if viewGraphicOverlay is absent, id equals R.id.viewGraphicOverlay and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception here, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
