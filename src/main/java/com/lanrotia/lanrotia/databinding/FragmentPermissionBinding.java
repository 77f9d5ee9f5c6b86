/*
 * Binds the permission screen's layout: a root ConstraintLayout plus fourteen children, one
 * MaterialButton, five ImageViews, two LinearLayouts and six TextViews, each held in a public
 * final field. Inflating the layout always ends in bind, which looks the children up in a fixed
 * order and builds the object only when all fourteen exist. The private constructor just stores
 * what bind found. Callers reach the views through these fields and use getRoot as the view to
 * show.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class FragmentPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAplyPermissions;

  @NonNull
  public final ImageView igCamera;

  @NonNull
  public final ImageView igCheckCamera;

  @NonNull
  public final ImageView igCheckMick;

  @NonNull
  public final ImageView igClosePermission;

  @NonNull
  public final ImageView igMic;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtPermissionCamera;

  @NonNull
  public final TextView txtPermissionDesc;

  @NonNull
  public final TextView txtPermissionMic;

  @NonNull
  public final TextView txtPermissionMicDesc;

  @NonNull
  public final TextView txtPermissionTitle;

  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAplyPermissions, @NonNull ImageView igCamera,
      @NonNull ImageView igCheckCamera, @NonNull ImageView igCheckMick,
      @NonNull ImageView igClosePermission, @NonNull ImageView igMic,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llMic, @NonNull TextView textView9,
      @NonNull TextView txtPermissionCamera, @NonNull TextView txtPermissionDesc,
      @NonNull TextView txtPermissionMic, @NonNull TextView txtPermissionMicDesc,
      @NonNull TextView txtPermissionTitle) {
    this.rootView = rootView;
    this.btnAplyPermissions = btnAplyPermissions;
    this.igCamera = igCamera;
    this.igCheckCamera = igCheckCamera;
    this.igCheckMick = igCheckMick;
    this.igClosePermission = igClosePermission;
    this.igMic = igMic;
    this.llCamera = llCamera;
    this.llMic = llMic;
    this.textView9 = textView9;
    this.txtPermissionCamera = txtPermissionCamera;
    this.txtPermissionDesc = txtPermissionDesc;
    this.txtPermissionMic = txtPermissionMic;
    this.txtPermissionMicDesc = txtPermissionMicDesc;
    this.txtPermissionTitle = txtPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes have no container to
    // resolve against, and the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // left to the next step, and bind runs either way. A null parent with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the view to report.
    int id;
    // break missingId leaves this block and skips the return, landing on the throw below with id
    // still holding the lookup that failed. Lookups run in the listed order, so when several views
    // are missing only the first one reached is reported.
    missingId: {
      id = R.id.btnAplyPermissions;
      MaterialButton btnAplyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAplyPermissions == null) {
        break missingId;
      }

      id = R.id.igCamera;
      ImageView igCamera = ViewBindings.findChildViewById(rootView, id);
      if (igCamera == null) {
        break missingId;
      }

      id = R.id.igCheckCamera;
      ImageView igCheckCamera = ViewBindings.findChildViewById(rootView, id);
      if (igCheckCamera == null) {
        break missingId;
      }

      id = R.id.igCheckMick;
      ImageView igCheckMick = ViewBindings.findChildViewById(rootView, id);
      if (igCheckMick == null) {
        break missingId;
      }

      id = R.id.igClosePermission;
      ImageView igClosePermission = ViewBindings.findChildViewById(rootView, id);
      if (igClosePermission == null) {
        break missingId;
      }

      id = R.id.igMic;
      ImageView igMic = ViewBindings.findChildViewById(rootView, id);
      if (igMic == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llMic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txtPermissionCamera;
      TextView txtPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCamera == null) {
        break missingId;
      }

      id = R.id.txtPermissionDesc;
      TextView txtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionDesc == null) {
        break missingId;
      }

      id = R.id.txtPermissionMic;
      TextView txtPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMic == null) {
        break missingId;
      }

      id = R.id.txtPermissionMicDesc;
      TextView txtPermissionMicDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionMicDesc == null) {
        break missingId;
      }

      id = R.id.txtPermissionTitle;
      TextView txtPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the root to be a
      // ConstraintLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, btnAplyPermissions, igCamera,
          igCheckCamera, igCheckMick, igClosePermission, igMic, llCamera, llMic, textView9,
          txtPermissionCamera, txtPermissionDesc, txtPermissionMic, txtPermissionMicDesc,
          txtPermissionTitle);
    }
    // getResourceName gives the full package:type/entry name. If every view before igMic were
    // found but igMic were not, id would hold R.id.igMic and the message would read "Missing
    // required view with ID: com.lanrotia.lanrotia:id/igMic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
