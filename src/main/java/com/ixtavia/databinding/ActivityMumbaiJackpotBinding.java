/*
 * Gives typed access to the activity_mumbai_jackpot layout by passing its layout id to the data
 * binding library and casting the result to this type. Overloads lacking a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that accept
 * one. No view fields are declared, so the layout is reached only through getRoot().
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
 * Typed view holder for activity_mumbai_jackpot.
 */
public abstract class ActivityMumbaiJackpotBinding extends ViewDataBinding {
    /**
     * _localFieldCount sets how many observed-field slots the library reserves; the concrete
     * subclass passes 0.
     */
    protected ActivityMumbaiJackpotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMumbaiJackpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As in LayoutInflater, with attachToRoot false a non-null parent contributes only layout
        // params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMumbaiJackpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMumbaiJackpotBinding>inflateInternal(inflater, R.layout.activity_mumbai_jackpot, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMumbaiJackpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMumbaiJackpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false attach yields a detached root without parent layout params.
        return ViewDataBinding.<ActivityMumbaiJackpotBinding>inflateInternal(inflater, R.layout.activity_mumbai_jackpot, null, false, component);
    }

    public static ActivityMumbaiJackpotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMumbaiJackpotBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_mumbai_jackpot, because the cast assumes the
        // library returns this binding type for that id.
        return (ActivityMumbaiJackpotBinding)bind(component, view, R.layout.activity_mumbai_jackpot);
    }
}
