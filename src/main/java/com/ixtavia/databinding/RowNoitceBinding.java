/*
 * Holds the row_noitce layout's LinearLayout, a message text view and a bold title text view.
 * Instances are built through static inflate and bind factories that pass R.layout.row_noitce to
 * the data binding library. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin.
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
import com.ixtavia.custom.CustomTextView;
import com.ixtavia.custom.CustomTextViewBold;

public abstract class RowNoitceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final CustomTextViewBold title;

  /**
   * The three views are set once and never reassigned, so callers can hold them as long as they
   * hold the binding.
   */
  protected RowNoitceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, CustomTextView message, CustomTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static RowNoitceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNoitceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNoitceBinding>inflateInternal(inflater, R.layout.row_noitce, root, attachToRoot, component);
  }

  @NonNull
  public static RowNoitceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNoitceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attach.
    return ViewDataBinding.<RowNoitceBinding>inflateInternal(inflater, R.layout.row_noitce, null, false, component);
  }

  public static RowNoitceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNoitceBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from row_noitce; the result is cast to this type.
    return (RowNoitceBinding)bind(component, view, R.layout.row_noitce);
  }
}
