/*
 * Gives typed access to the fragment_notice layout: a header LinearLayout, a logo image, a
 * progress bar, a RecyclerView and a medium text view. Each is a final field set once in the
 * constructor. The inflate methods create the tree from the layout resource, and the bind methods
 * attach to an existing one. Each overload without a component passes DataBindingUtil's default
 * component along before ViewDataBinding does the work.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewMedium;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextViewMedium txtAdminMobile;

    /**
     * Receives the five views already cast by the concrete subclass and hands _localFieldCount to
     * the base.
     */
    protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout header, ImageView logo, ProgressBar progressBar, RecyclerView recyclerView,
        CustomTextViewMedium txtAdminMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.logo = logo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtAdminMobile = txtAdminMobile;
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_notice with root as the parent, attaching only if
        // attachToRoot is true.
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
    }

    public static FragmentNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree for R.layout.fragment_notice and casts the base binding to
        // this type.
        return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
    }
}
