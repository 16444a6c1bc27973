/*
 * Gives typed access to the activity_web_payment view tree: the included toolbar's binding and a
 * WebView, both set once by the constructor. The inflate overloads create the tree from the
 * layout, and bind wraps a tree that already exists. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding. A subclass supplies the actual views and the rebinding.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for activity_web_payment.
 */
public abstract class ActivityWebPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final WebView webView;

    protected ActivityWebPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding includeToolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Makes this binding the container of the toolbar binding. It reads only includeToolbar,
        // so it can run before webView is assigned.
        setContainedBinding(this.includeToolbar);
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is optional; attachToRoot chooses whether the inflated tree is added to it.
        return ViewDataBinding.<ActivityWebPaymentBinding>inflateInternal(inflater, R.layout.activity_web_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<ActivityWebPaymentBinding>inflateInternal(inflater, R.layout.activity_web_payment, null, false, component);
    }

    public static ActivityWebPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from activity_web_payment.
        return (ActivityWebPaymentBinding)bind(component, view, R.layout.activity_web_payment);
    }
}
