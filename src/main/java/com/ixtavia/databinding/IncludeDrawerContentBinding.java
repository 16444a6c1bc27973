/*
 * Holds final references to fifteen views of R.layout.include_drawer_content (two CardViews, a
 * TextClock with its LinearLayout, an ImageView and ten TextViews) and offers static factories
 * that inflate the layout or bind an existing view. The class is abstract, so each factory gets
 * the concrete binding from the data binding library, which calls the protected constructor with
 * views it found in the hierarchy. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so both routes end in
 * inflateInternal or bind with the same layout id.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

public abstract class IncludeDrawerContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView callnumb;

  @NonNull
  public final CardView callnumbx;

  @NonNull
  public final TextClock innerClock;

  @NonNull
  public final LinearLayout innerClockLay;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDoublepatti;

  @NonNull
  public final TextView tvFullSangam;

  @NonNull
  public final TextView tvHalfSangam;

  @NonNull
  public final TextView tvJodi;

  @NonNull
  public final TextView tvMumbaiJackpot;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSinglepatti;

  @NonNull
  public final TextView tvStarline;

  @NonNull
  public final TextView tvTriplepatti;

  @NonNull
  public final TextView tvsingle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast, and because the fields are final they stay fixed for the binding's life.
   */
  protected IncludeDrawerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView callnumb, CardView callnumbx, TextClock innerClock, LinearLayout innerClockLay,
      ImageView ivBanner, TextView tvDoublepatti, TextView tvFullSangam, TextView tvHalfSangam,
      TextView tvJodi, TextView tvMumbaiJackpot, TextView tvPhonenumber, TextView tvSinglepatti,
      TextView tvStarline, TextView tvTriplepatti, TextView tvsingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callnumb = callnumb;
    this.callnumbx = callnumbx;
    this.innerClock = innerClock;
    this.innerClockLay = innerClockLay;
    this.ivBanner = ivBanner;
    this.tvDoublepatti = tvDoublepatti;
    this.tvFullSangam = tvFullSangam;
    this.tvHalfSangam = tvHalfSangam;
    this.tvJodi = tvJodi;
    this.tvMumbaiJackpot = tvMumbaiJackpot;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSinglepatti = tvSinglepatti;
    this.tvStarline = tvStarline;
    this.tvTriplepatti = tvTriplepatti;
    this.tvsingle = tvsingle;
  }

  @NonNull
  public static IncludeDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDrawerContentBinding>inflateInternal(inflater, R.layout.include_drawer_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static IncludeDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDrawerContentBinding>inflateInternal(inflater, R.layout.include_drawer_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_drawer_content instead of inflating a new one.
   */
  public static IncludeDrawerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDrawerContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the result is cast to this
    // type.
    return (IncludeDrawerContentBinding)bind(component, view, R.layout.include_drawer_content);
  }
}
