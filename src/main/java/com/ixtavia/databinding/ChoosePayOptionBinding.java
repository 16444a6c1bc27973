/*
 * Holds typed references to the views of the choose_pay_option layout: four LinearLayout rows and
 * one bold text view. Each is final and set once by the constructor. Callers get an instance
 * either from inflate, which builds a new view tree from the layout, or from bind, which wraps a
 * tree that already exists. Overloads without a component argument use DataBindingUtil's default.
 * No variables or includes are declared, so the binding only exposes views.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewBold;

public abstract class ChoosePayOptionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutMethod3;

    @NonNull
    public final LinearLayout layoutOnline;

    @NonNull
    public final LinearLayout layoutUPI;

    @NonNull
    public final LinearLayout layoutUPIAarSdk;

    @NonNull
    public final CustomTextViewBold whatsapp;

    protected ChoosePayOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutMethod3, LinearLayout layoutOnline, LinearLayout layoutUPI,
        LinearLayout layoutUPIAarSdk, CustomTextViewBold whatsapp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMethod3 = layoutMethod3;
        this.layoutOnline = layoutOnline;
        this.layoutUPI = layoutUPI;
        this.layoutUPIAarSdk = layoutUPIAarSdk;
        this.whatsapp = whatsapp;
    }

    @NonNull
    public static ChoosePayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, keeping one
        // inflateInternal call for this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChoosePayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added under root; the return value is still this
        // binding, not root.
        return ViewDataBinding.<ChoosePayOptionBinding>inflateInternal(inflater, R.layout.choose_pay_option, root, attachToRoot, component);
    }

    @NonNull
    public static ChoosePayOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChoosePayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's layout params are not applied until the
        // caller adds the view.
        return ViewDataBinding.<ChoosePayOptionBinding>inflateInternal(inflater, R.layout.choose_pay_option, null, false, component);
    }

    public static ChoosePayOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoosePayOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as R.layout.choose_pay_option and casts the result to this type.
        return (ChoosePayOptionBinding)bind(component, view, R.layout.choose_pay_option);
    }
}
