/*
 * Gives typed access to activity_image_viewer and exposes its toolbar and image views as final
 * fields assigned once in the constructor. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass this layout id to the
 * library and cast the result.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for activity_image_viewer.
 */
public abstract class ActivityImageViewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters come in the order image, toolbar, while their mapping slots are 2 and 1. The
     * subclass call must follow this parameter list, so reordering it means reordering the
     * arguments there as well.
     */
    protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null parent only lends layout params to the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attach return the root detached.
        return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, null, false, component);
    }

    public static ActivityImageViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_image_viewer, because the cast assumes the
        // library returns this type for that layout id.
        return (ActivityImageViewerBinding)bind(component, view, R.layout.activity_image_viewer);
    }
}
