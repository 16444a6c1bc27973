/*
 * Holds typed, non-null references to the five views of the update_layout layout and offers static
 * factories that inflate it or attach to an existing view of it. Overloads without a component
 * read DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.update_layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected
 * constructor stores the views a subclass supplies.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

public abstract class UpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final TextView title;

  /**
   * Views must come in this order; des and title are both TextViews and imgClose and imgUpdate
   * both ImageViews, so a swap would compile yet bind the wrong view.
   */
  protected UpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, TextView des, ImageView imgClose, ImageView imgUpdate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.des = des;
    this.imgClose = imgClose;
    this.imgUpdate = imgUpdate;
    this.title = title;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give an unattached view without parent layout parameters.
    return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, null, false, component);
  }

  public static UpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateLayoutBinding)bind(component, view, R.layout.update_layout);
  }
}
