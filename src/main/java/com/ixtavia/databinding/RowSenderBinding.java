/*
 * Holds typed, non-null references to the seventeen views of the row_sender layout and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Calls
 * without a component read DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads hand R.layout.row_sender to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor passes the component, root and field count to
 * ViewDataBinding and stores the views a subclass has already located.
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
import com.ixtavia.custom.CustomTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Compared with RowReceiverBinding, adds msgStatusIconChat and types dateText and txtAudioTime as
 * CustomTextViewMedium. The two classes share no common type beyond ViewDataBinding, so code that
 * fills both rows must handle each class separately.
 */
public abstract class RowSenderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView civAvtar;

  /**
   * Typed as CustomTextViewMedium, so the matching view in row_sender must be of that class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final CustomTextViewMedium dateText;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView msgStatusIconChat;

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

  /**
   * Typed as CustomTextViewMedium like dateText, unlike tvMessage and tvTime, which stay plain
   * TextViews.
   */
  @NonNull
  public final CustomTextViewMedium txtAudioTime;

  @NonNull
  public final RelativeLayout voiceMessageLayout;

  /**
   * Parameters follow the alphabetical field order, and a subclass must keep it: many share a
   * type, so a swapped argument would compile and silently bind the wrong view.
   */
  protected RowSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView civAvtar, CustomTextViewMedium dateText,
      ImageView ivMessage, ImageView msgStatusIconChat, FrameLayout playAudioLay,
      ProgressBar progressBar, SeekBar progressBar2, RelativeLayout rlCircle,
      RelativeLayout rlImage, RelativeLayout rlMessage, ImageView thumbnailVideoPlay,
      ImageView thumbnailVideoStop, TextView tvMessage, TextView tvTime,
      CustomTextViewMedium txtAudioTime, RelativeLayout voiceMessageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.civAvtar = civAvtar;
    this.dateText = dateText;
    this.ivMessage = ivMessage;
    this.msgStatusIconChat = msgStatusIconChat;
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
  public static RowSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and fills in only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so each inflate and bind path of this class ends in
    // R.layout.row_sender.
    return ViewDataBinding.<RowSenderBinding>inflateInternal(inflater, R.layout.row_sender, root, attachToRoot, component);
  }

  @NonNull
  public static RowSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view without a parent or parent layout
    // parameters; the caller must attach it.
    return ViewDataBinding.<RowSenderBinding>inflateInternal(inflater, R.layout.row_sender, null, false, component);
  }

  public static RowSenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSenderBinding)bind(component, view, R.layout.row_sender);
  }
}
