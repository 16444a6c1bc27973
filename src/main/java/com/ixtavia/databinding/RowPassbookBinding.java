/*
 * Exposes seven views of the row_passbook layout as final fields: bold, plain and medium custom
 * text views, an ImageView and a LinearLayout. Instances come from the static inflate and bind
 * factories, which pass R.layout.row_passbook to the data binding library. The library constructs
 * the concrete subclass, which maps each view by id and calls the protected constructor. Every
 * overload without a component supplies DataBindingUtil.getDefaultComponent().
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
import com.ixtavia.custom.CustomTextView;
import com.ixtavia.custom.CustomTextViewBold;
import com.ixtavia.custom.CustomTextViewMedium;

public abstract class RowPassbookBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextViewBold bidDate;

  @NonNull
  public final CustomTextView debitPoint;

  @NonNull
  public final CustomTextViewMedium digit;

  @NonNull
  public final CustomTextViewBold gameForUsed;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final CustomTextViewMedium walletbalance;

  /**
   * The argument order decides which view goes to which field, so a subclass must pass them in
   * exactly this order.
   */
  protected RowPassbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextViewBold bidDate, CustomTextView debitPoint, CustomTextViewMedium digit,
      CustomTextViewBold gameForUsed, ImageView icon, LinearLayout points,
      CustomTextViewMedium walletbalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidDate = bidDate;
    this.debitPoint = debitPoint;
    this.digit = digit;
    this.gameForUsed = gameForUsed;
    this.icon = icon;
    this.points = points;
    this.walletbalance = walletbalance;
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPassbookBinding>inflateInternal(inflater, R.layout.row_passbook, root, attachToRoot, component);
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the row is inflated without a parent.
    return ViewDataBinding.<RowPassbookBinding>inflateInternal(inflater, R.layout.row_passbook, null, false, component);
  }

  public static RowPassbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPassbookBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from row_passbook for the cast to hold.
    return (RowPassbookBinding)bind(component, view, R.layout.row_passbook);
  }
}
