/*
 * Gives typed access to the activity_change_passcode layout by passing its layout id to the data
 * binding library and casting what comes back to this type. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. No view fields are declared, so callers reach the layout only through getRoot().
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;

/**
 * Typed view holder for activity_change_passcode.
 */
public abstract class ActivityChangePasscodeBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observed-field slots the library reserves; the concrete
     * subclass passes 0.
     */
    protected ActivityChangePasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is false a non-null parent only supplies
        // layout params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasscodeBinding>inflateInternal(inflater, R.layout.activity_change_passcode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attach return a detached root with no parent layout params.
        return ViewDataBinding.<ActivityChangePasscodeBinding>inflateInternal(inflater, R.layout.activity_change_passcode, null, false, component);
    }

    public static ActivityChangePasscodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasscodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_change_passcode, since the cast assumes the
        // library returns this binding type for that layout id.
        return (ActivityChangePasscodeBinding)bind(component, view, R.layout.activity_change_passcode);
    }
}
