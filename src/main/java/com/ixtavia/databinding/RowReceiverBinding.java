/*
 * Holds typed, non-null references to the sixteen views of the row_receiver layout and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * inflate and bind overloads without a component argument read
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass R.layout.row_receiver to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * protected constructor hands the component, root and field count to ViewDataBinding and stores
 * the views it receives, so a subclass must find them in the inflated tree first.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers get instances through inflate or bind rather than by construction; every
 * field is final and set once, so a binding keeps the same view references for its whole life.
 */
public abstract class RowReceiverBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView civAvtar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final FrameLayout playAudioLay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a SeekBar, while progressBar above is a plain ProgressBar.
   */
  @NonNull
  public final SeekBar progressBar2;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final ImageView thumbnailVideoPlay;

  @NonNull
  public final ImageView thumbnailVideoStop;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtAudioTime;

  @NonNull
  public final RelativeLayout voiceMessageLayout;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and a subclass must pass them
   * in exactly this order: several share a type, so a swap would still compile but would point a
   * field at the wrong view.
   */
  protected RowReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView civAvtar, TextView dateText, ImageView ivMessage,
      FrameLayout playAudioLay, ProgressBar progressBar, SeekBar progressBar2,
      RelativeLayout rlCircle, RelativeLayout rlImage, RelativeLayout rlMessage,
      ImageView thumbnailVideoPlay, ImageView thumbnailVideoStop, TextView tvMessage,
      TextView tvTime, TextView txtAudioTime, RelativeLayout voiceMessageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.civAvtar = civAvtar;
    this.dateText = dateText;
    this.ivMessage = ivMessage;
    this.playAudioLay = playAudioLay;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.rlCircle = rlCircle;
    this.rlImage = rlImage;
    this.rlMessage = rlMessage;
    this.thumbnailVideoPlay = thumbnailVideoPlay;
    this.thumbnailVideoStop = thumbnailVideoStop;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.txtAudioTime = txtAudioTime;
    this.voiceMessageLayout = voiceMessageLayout;
  }

  @NonNull
  public static RowReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and fills in only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so each inflate and bind path of this class ends in
    // R.layout.row_receiver.
    return ViewDataBinding.<RowReceiverBinding>inflateInternal(inflater, R.layout.row_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static RowReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view has no parent and gets no layout
    // parameters from one; the caller must add it to a container itself.
    return ViewDataBinding.<RowReceiverBinding>inflateInternal(inflater, R.layout.row_receiver, null, false, component);
  }

  public static RowReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowReceiverBinding)bind(component, view, R.layout.row_receiver);
  }
}
