/*
 * Exposes the fragment_edit_photos views as final fields: a gallery RecyclerView, two buttons, and
 * the header binding. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind keyed by R.layout.fragment_edit_photos, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrotia.lanrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotia.lanrotia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_edit_photos; includedLayout is the shared layout_header binding.
 */
public abstract class FragmentEditPhotosBinding extends ViewDataBinding {
  /**
   * Separate button from btnSave; the two are distinct views with their own ids.
   */
  @NonNull
  public final MaterialButton btnDoProfilePhoto;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Header binding for layout_header, taken by the subclass from bindings slot 1.
   */
  @NonNull
  public final LayoutHeaderBinding includedLayout;

  /**
   * Gallery list; it has no adapter until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvGallery;

  /**
   * Assigns fields in parameter order; the subclass passes them cast from slots 3, 4, 1 and 2.
   */
  protected FragmentEditPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDoProfilePhoto, MaterialButton btnSave, LayoutHeaderBinding includedLayout,
      RecyclerView rvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoProfilePhoto = btnDoProfilePhoto;
    this.btnSave = btnSave;
    this.includedLayout = includedLayout;
    this.rvGallery = rvGallery;
  }

  @NonNull
  public static FragmentEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the tree is added to root.
    return ViewDataBinding.<FragmentEditPhotosBinding>inflateInternal(inflater, R.layout.fragment_edit_photos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; adding the root to a container is left to the caller.
    return ViewDataBinding.<FragmentEditPhotosBinding>inflateInternal(inflater, R.layout.fragment_edit_photos, null, false, component);
  }

  public static FragmentEditPhotosBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is a fragment_edit_photos root.
    return (FragmentEditPhotosBinding)bind(component, view, R.layout.fragment_edit_photos);
  }
}
