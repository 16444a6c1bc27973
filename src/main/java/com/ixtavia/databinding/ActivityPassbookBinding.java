/*
 * Gives typed access to activity_passbook: the translist RecyclerView, the nodata text view, and
 * includeToolbar, which is the binding of an included toolbar layout. The constructor registers
 * includeToolbar as a contained binding, so that its rebind requests are routed through this
 * binding. Overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those pass this layout id to the library and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.R;

/**
 * Typed view holder for activity_passbook.
 */
public abstract class ActivityPassbookBinding extends ViewDataBinding {
    /**
     * This is a binding rather than a View. The toolbar's own views and pending work are reached
     * through it, and the subclass forwards invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final TextView nodata;

    @NonNull
    public final RecyclerView translist;

    /**
     * The parameters come in the order includeToolbar, nodata, translist, while their slots are 1,
     * 3 and 2. The subclass call must follow this parameter order.
     */
    protected ActivityPassbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding includeToolbar, TextView nodata, RecyclerView translist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // This reads the field assigned on the line above, so it has to stay after that
        // assignment.
        setContainedBinding(this.includeToolbar);
        this.nodata = nodata;
        this.translist = translist;
    }

    @NonNull
    public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null parent only lends layout params to the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPassbookBinding>inflateInternal(inflater, R.layout.activity_passbook, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attach return a detached root.
        return ViewDataBinding.<ActivityPassbookBinding>inflateInternal(inflater, R.layout.activity_passbook, null, false, component);
    }

    public static ActivityPassbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPassbookBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_passbook, as the cast assumes the library
        // returns this type for that layout id.
        return (ActivityPassbookBinding)bind(component, view, R.layout.activity_passbook);
    }
}
