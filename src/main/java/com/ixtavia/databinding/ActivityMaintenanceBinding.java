/*
 * Gives typed access to activity_maintenance, holding the toolbar, the txtMsg text view, the exit
 * button and the depChat LinearLayout as final fields set once in the constructor. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those hand this layout id to the library and cast the result to this type.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for activity_maintenance.
 */
public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout depChat;

    @NonNull
    public final Button exit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtMsg;

    /**
     * The parameter order is depChat, exit, toolbar, txtMsg, but the mapping slots are 4, 3, 1 and
     * 2. The subclass call has to match this list rather than the slot order, so adding a view
     * means changing both places.
     */
    protected ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout depChat, Button exit, Toolbar toolbar, TextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.depChat = depChat;
        this.exit = exit;
        this.toolbar = toolbar;
        this.txtMsg = txtMsg;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null parent only supplies layout params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attach return the root without a parent.
        return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, null, false, component);
    }

    public static ActivityMaintenanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_maintenance, since the cast relies on the
        // library returning this binding type for that layout id.
        return (ActivityMaintenanceBinding)bind(component, view, R.layout.activity_maintenance);
    }
}
