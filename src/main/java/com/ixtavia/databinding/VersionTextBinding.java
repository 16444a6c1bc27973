/*
 * Declares the typed binding for the version_text layout: it holds the layout's one TextView and
 * offers static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding, which builds the binding and calls the constructor below to fill the field.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for version_text.
 */
public abstract class VersionTextBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the binding mapped, and final, so callers can keep
     * it for the binding's lifetime.
     */
    @NonNull
    public final TextView tvAppVersion;

    /**
     * Only subclasses call this; they pass the TextView they already located, so this class never
     * searches the view tree itself.
     */
    protected VersionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAppVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppVersion = tvAppVersion;
    }

    @NonNull
    public static VersionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so both public inflate paths end in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VersionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.version_text under root and attaches it only when attachToRoot is
        // true, returning the binding built for that layout.
        return ViewDataBinding.<VersionTextBinding>inflateInternal(inflater, R.layout.version_text, root, attachToRoot, component);
    }

    @NonNull
    public static VersionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VersionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached root that takes no layout params from a parent.
        return ViewDataBinding.<VersionTextBinding>inflateInternal(inflater, R.layout.version_text, null, false, component);
    }

    public static VersionTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VersionTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind matches the layout id against the view; the cast relies on that
        // layout mapping to this binding type.
        return (VersionTextBinding)bind(component, view, R.layout.version_text);
    }
}
