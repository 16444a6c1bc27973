/*
 * Gives typed access to the activity_settings view tree: three SwitchCompat fields and the binding
 * of the included toolbar, each set once by the constructor and final afterwards. Callers either
 * inflate the layout with an inflate overload or wrap an already inflated view with bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which give the layout id to ViewDataBinding. A concrete subclass supplies the
 * view instances and the rebinding logic.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat SwitchJackPot;

    @NonNull
    public final SwitchCompat SwitchMain;

    @NonNull
    public final SwitchCompat SwitchStarLine;

    @NonNull
    public final ToolbarBinding includeToolbar;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat SwitchJackPot, SwitchCompat SwitchMain, SwitchCompat SwitchStarLine,
        ToolbarBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SwitchJackPot = SwitchJackPot;
        this.SwitchMain = SwitchMain;
        this.SwitchStarLine = SwitchStarLine;
        this.includeToolbar = includeToolbar;
        // Registers the toolbar binding as a child of this one, so its rebinding is tied to this
        // binding's. It must come after the field is assigned, because it reads the field.
        setContainedBinding(this.includeToolbar);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it or only
        // returned.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the new tree comes back detached.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view. The cast assumes the view came from the activity_settings
        // layout; a view from another layout fails here with a ClassCastException.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
