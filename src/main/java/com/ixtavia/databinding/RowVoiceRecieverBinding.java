/*
 * Holds typed, non-null references to the eight views of the row_voice_reciever layout and offers
 * static factories that inflate that layout or attach to an existing view of it. Overloads without
 * a component read DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * pass R.layout.row_voice_reciever to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * protected constructor passes the component, root and field count to ViewDataBinding and stores
 * the views a subclass supplies.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Abstract, with final fields set once in the constructor, so instances come from inflate or bind
 * and keep the same view references for their whole life.
 */
public abstract class RowVoiceRecieverBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout playAudioLay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a SeekBar, while progressBar is a plain ProgressBar.
   */
  @NonNull
  public final SeekBar progressBar2;

  @NonNull
  public final ImageView thumbnailVideoIcon;

  @NonNull
  public final TextView txtAudioTime;

  @NonNull
  public final RelativeLayout voiceMessageLayout;

  /**
   * A subclass must pass the views in this alphabetical order; arguments of the same type, such as
   * the two TextViews, could be swapped without a compile error.
   */
  protected RowVoiceRecieverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView dateText, FrameLayout playAudioLay, ProgressBar progressBar,
      SeekBar progressBar2, ImageView thumbnailVideoIcon, TextView txtAudioTime,
      RelativeLayout voiceMessageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateText = dateText;
    this.playAudioLay = playAudioLay;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.thumbnailVideoIcon = thumbnailVideoIcon;
    this.txtAudioTime = txtAudioTime;
    this.voiceMessageLayout = voiceMessageLayout;
  }

  @NonNull
  public static RowVoiceRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVoiceRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so each inflate and bind path ends in
    // R.layout.row_voice_reciever.
    return ViewDataBinding.<RowVoiceRecieverBinding>inflateInternal(inflater, R.layout.row_voice_reciever, root, attachToRoot, component);
  }

  @NonNull
  public static RowVoiceRecieverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVoiceRecieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view with no parent and no parent layout
    // parameters, which the caller must attach.
    return ViewDataBinding.<RowVoiceRecieverBinding>inflateInternal(inflater, R.layout.row_voice_reciever, null, false, component);
  }

  public static RowVoiceRecieverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVoiceRecieverBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVoiceRecieverBinding)bind(component, view, R.layout.row_voice_reciever);
  }
}
