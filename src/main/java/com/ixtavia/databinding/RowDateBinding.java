/*
 * Gives typed access to the four views of the row_date layout (a LinearLayout, a bold date text, a
 * day text and a status TextView) through final fields set once in the constructor. Static inflate
 * and bind factories go through the data binding library with R.layout.row_date. The simple
 * overloads add the default component and defer to the deprecated ones.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextView;
import com.ixtavia.custom.CustomTextViewBold;

public abstract class RowDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextViewBold txtDate;

  @NonNull
  public final CustomTextView txtDay;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only the library's concrete subclass calls this, passing views already cast to the declared
   * types.
   */
  protected RowDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, CustomTextViewBold txtDate, CustomTextView txtDay, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static RowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any component set with
    // DataBindingUtil.setDefaultComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDateBinding>inflateInternal(inflater, R.layout.row_date, root, attachToRoot, component);
  }

  @NonNull
  public static RowDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is created detached.
    return ViewDataBinding.<RowDateBinding>inflateInternal(inflater, R.layout.row_date, null, false, component);
  }

  public static RowDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to have been inflated from row_date.
    return (RowDateBinding)bind(component, view, R.layout.row_date);
  }
}
