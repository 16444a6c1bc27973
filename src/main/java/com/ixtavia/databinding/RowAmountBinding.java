/*
 * Exposes the row_amount layout's LinearLayout and bold amount text view as final fields, with
 * static inflate and bind factories that hand construction to the data binding library. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewBold;

public abstract class RowAmountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextViewBold txtamount;

  /**
   * Called by the concrete binding with views it has found; both references stay fixed for the
   * binding's life.
   */
  protected RowAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, CustomTextViewBold txtamount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.txtamount = txtamount;
  }

  @NonNull
  public static RowAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAmountBinding>inflateInternal(inflater, R.layout.row_amount, root, attachToRoot, component);
  }

  @NonNull
  public static RowAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<RowAmountBinding>inflateInternal(inflater, R.layout.row_amount, null, false, component);
  }

  public static RowAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from row_amount.
    return (RowAmountBinding)bind(component, view, R.layout.row_amount);
  }
}
