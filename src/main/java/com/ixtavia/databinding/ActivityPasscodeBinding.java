/*
 * Gives typed access to activity_passcode, whose fields are three OtpView inputs, two buttons,
 * four text views, the createMpinLayout and verifyMpinLayout containers, and includeVersion, the
 * binding of an included version_text layout. All fields are final and set once in the
 * constructor. The constructor also registers includeVersion as a contained binding, so its rebind
 * requests pass through this binding. Overloads without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads, which give this layout id to the library and
 * cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.mukesh.OtpView;

/**
 * Typed view holder for activity_passcode.
 */
public abstract class ActivityPasscodeBinding extends ViewDataBinding {
    @NonNull
    public final OtpView confirmMpinView;

    @NonNull
    public final LinearLayout createMpinLayout;

    @NonNull
    public final TextView forgetMpin;

    /**
     * This is a binding rather than a View: the included layout's views and pending work are
     * reached through it, and the subclass forwards invalidation, the lifecycle owner and
     * execution to it.
     */
    @NonNull
    public final VersionTextBinding includeVersion;

    @NonNull
    public final OtpView mpinView;

    @NonNull
    public final OtpView mpinViewVerify;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView txtAdminMobile;

    @NonNull
    public final TextView usenName;

    @NonNull
    public final Button validateButton;

    @NonNull
    public final Button validateButtonVerify;

    @NonNull
    public final LinearLayout verifyMpinLayout;

    /**
     * The twelve arguments come in this parameter order, which does not follow their slot numbers;
     * for example, confirmMpinView comes first but sits in slot 6. The subclass call must list
     * them in exactly this order, so inserting a field means editing both places.
     */
    protected ActivityPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OtpView confirmMpinView, LinearLayout createMpinLayout, TextView forgetMpin,
        VersionTextBinding includeVersion, OtpView mpinView, OtpView mpinViewVerify,
        TextView subText, TextView txtAdminMobile, TextView usenName, Button validateButton,
        Button validateButtonVerify, LinearLayout verifyMpinLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmMpinView = confirmMpinView;
        this.createMpinLayout = createMpinLayout;
        this.forgetMpin = forgetMpin;
        this.includeVersion = includeVersion;
        // This reads the field assigned just above, so it must stay after that line or it would
        // register the unset field.
        setContainedBinding(this.includeVersion);
        this.mpinView = mpinView;
        this.mpinViewVerify = mpinViewVerify;
        this.subText = subText;
        this.txtAdminMobile = txtAdminMobile;
        this.usenName = usenName;
        this.validateButton = validateButton;
        this.validateButtonVerify = validateButtonVerify;
        this.verifyMpinLayout = verifyMpinLayout;
    }

    @NonNull
    public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null parent only provides layout params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPasscodeBinding>inflateInternal(inflater, R.layout.activity_passcode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attach return the root detached from any parent.
        return ViewDataBinding.<ActivityPasscodeBinding>inflateInternal(inflater, R.layout.activity_passcode, null, false, component);
    }

    public static ActivityPasscodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of activity_passcode; the cast depends on the library
        // returning this binding type for that layout id.
        return (ActivityPasscodeBinding)bind(component, view, R.layout.activity_passcode);
    }
}
