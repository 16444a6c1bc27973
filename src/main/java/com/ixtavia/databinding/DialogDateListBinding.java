/*
 * Exposes the two views of the dialog_date_list layout, a RecyclerView and a bold text view, as
 * final fields set by the constructor. inflate builds the tree from the layout resource, and bind
 * adopts an existing tree. Each overload that lacks a component falls back to DataBindingUtil's
 * default before reaching ViewDataBinding.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewBold;

public abstract class DialogDateListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextViewBold whatsapp;

    /**
     * Stores the views a subclass extracted from its slot map; _localFieldCount goes straight to
     * the base class.
     */
    protected DialogDateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, CustomTextViewBold whatsapp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.whatsapp = whatsapp;
    }

    @NonNull
    public static DialogDateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and leaves parent handling to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_date_list under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<DialogDateListBinding>inflateInternal(inflater, R.layout.dialog_date_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached tree; the caller adds binding.getRoot() to a
        // hierarchy itself.
        return ViewDataBinding.<DialogDateListBinding>inflateInternal(inflater, R.layout.dialog_date_list, null, false, component);
    }

    public static DialogDateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDateListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree for R.layout.dialog_date_list and casts the base binding to
        // this type.
        return (DialogDateListBinding)bind(component, view, R.layout.dialog_date_list);
    }
}
