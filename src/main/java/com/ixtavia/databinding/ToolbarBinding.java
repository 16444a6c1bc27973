/*
 * Declares the typed handle for the toolbar layout. It holds title and toolbar fields, set once by
 * the constructor, plus static inflate and bind entry points. Each non-deprecated overload fills
 * in DataBindingUtil's default component and delegates to a deprecated one. That overload names
 * R.layout.toolbar and calls the base class's inflateInternal or bind.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for toolbar.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, Toolbar toolbar) {
        // _localFieldCount goes to ViewDataBinding; the toolbar subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached (null root, attachToRoot false), so the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for R.layout.toolbar; this cast assumes the view
        // was inflated from that layout.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }
}
