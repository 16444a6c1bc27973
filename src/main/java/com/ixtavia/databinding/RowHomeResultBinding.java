/*
 * Wraps the row_home_result layout: two ImageViews, a LinearLayout, and two bold and two italic
 * custom text views, each kept as a final public field. Callers get an instance from the static
 * inflate or bind methods, which reach the data binding library with R.layout.row_home_result. The
 * library builds the concrete subclass and feeds the views into the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewBold;
import com.ixtavia.custom.CustomTextViewItalik;

public abstract class RowHomeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgPlayNow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextViewBold txtLoteryName;

  @NonNull
  public final CustomTextViewBold txtNumber;

  @NonNull
  public final CustomTextViewItalik txtOpenCloseTime;

  @NonNull
  public final CustomTextViewItalik txtStatus;

  /**
   * The concrete subclass supplies each view already cast to the declared custom type, so if a
   * view in the layout changes type, its parameter and field must change with it.
   */
  protected RowHomeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInfo, ImageView imgPlayNow, LinearLayout layout, CustomTextViewBold txtLoteryName,
      CustomTextViewBold txtNumber, CustomTextViewItalik txtOpenCloseTime,
      CustomTextViewItalik txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfo = imgInfo;
    this.imgPlayNow = imgPlayNow;
    this.layout = layout;
    this.txtLoteryName = txtLoteryName;
    this.txtNumber = txtNumber;
    this.txtOpenCloseTime = txtOpenCloseTime;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static RowHomeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeResultBinding>inflateInternal(inflater, R.layout.row_home_result, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the row has no layout parameters yet.
    return ViewDataBinding.<RowHomeResultBinding>inflateInternal(inflater, R.layout.row_home_result, null, false, component);
  }

  public static RowHomeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist rather than inflating new ones; view must come from
    // row_home_result.
    return (RowHomeResultBinding)bind(component, view, R.layout.row_home_result);
  }
}
