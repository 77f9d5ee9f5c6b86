/*
 * Gives typed access to the six id-bearing child views of the bottom_enter_phone layout, including
 * a CountryCodePicker and an EditText. inflate creates the view tree and hands it to bind, and
 * bind can also wrap an existing tree. bind resolves every id in turn and constructs the binding
 * only when all are present. Otherwise it throws with the name of the first missing id. The fields
 * are final, so one binding instance always refers to the same views.
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrotia.lanrotia.R;
import com.hbb20.CountryCodePicker;

/**
 * A view binding class for layouts, allowing direct references to 'views' with IDs.
 */
public final class BottomEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSave;

  /**
   * Declared as the hbb20 CountryCodePicker, so the layout must place that widget under this id or
   * the lookup fails with a cast error.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private BottomEnterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSave, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout llNumber,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.llNumber = llNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent only shapes layout params. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEnterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call with id still set to the
    // failing view. The checks run in declaration order from btnSave to tvTitle, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The generic lookup infers CountryCodePicker from the variable, so a different view class
      // under this id raises ClassCastException instead of yielding null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws unless the layout's top element is a ConstraintLayout.
      return new BottomEnterPhoneBinding((ConstraintLayout) rootView, btnSave, ccp, etPhoneNumber,
          llNumber, tvSubTitle, tvTitle);
    }
    // The resource name of the missing id makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
