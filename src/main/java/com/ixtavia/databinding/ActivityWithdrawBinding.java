/*
 * Gives typed access to the views of the activity_withdraw layout: an amount input, a submit
 * button, several text labels and an included toolbar. Each view is a final field, set once in the
 * constructor. The static inflate methods build a new view tree from the layout resource, and bind
 * wraps a tree that already exists. Every overload without a component argument forwards to one
 * that passes DataBindingUtil's default component. A concrete subclass supplies the views from its
 * own slot mapping, so callers only use the factory methods and the fields.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixtavia.R;
import com.ixtavia.custom.CustomTextView;
import com.ixtavia.custom.CustomTextViewBold;
import com.ixtavia.custom.CustomTextViewMedium;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText amount;

    @NonNull
    public final CustomTextViewBold bank;

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final CustomTextView message;

    @NonNull
    public final CustomTextView message1;

    @NonNull
    public final CustomTextView message2;

    @NonNull
    public final CustomTextView message3;

    @NonNull
    public final CustomTextViewBold myPoints;

    @NonNull
    public final Button submit;

    @NonNull
    public final CustomTextViewBold title;

    @NonNull
    public final CustomTextViewMedium txtAdminMobile;

    @NonNull
    public final TextView wbal;

    protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText amount, CustomTextViewBold bank, ToolbarBinding includeToolbar,
        CustomTextView message, CustomTextView message1, CustomTextView message2,
        CustomTextView message3, CustomTextViewBold myPoints, Button submit,
        CustomTextViewBold title, CustomTextViewMedium txtAdminMobile, TextView wbal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.bank = bank;
        this.includeToolbar = includeToolbar;
        // Links the included toolbar's binding to this one as its container. It runs after the
        // field is assigned, because it reads this.includeToolbar.
        setContainedBinding(this.includeToolbar);
        this.message = message;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.myPoints = myPoints;
        this.submit = submit;
        this.title = title;
        this.txtAdminMobile = txtAdminMobile;
        this.wbal = wbal;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that have no component of their own
        // take this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_withdraw with root as the parent. The new tree is added to
        // root only when attachToRoot is true, and the binding is returned either way.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and takes no
        // layout params until the caller adds it to a hierarchy.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view against R.layout.activity_withdraw and casts the base result to
        // this type.
        return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
    }
}
