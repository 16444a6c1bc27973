/*
 * Binds the views of the dialog_type layout: a close button, three LinearLayout sections, a medium
 * text view and three bold text views. All are final fields assigned once by the constructor.
 * Static inflate builds the tree from the layout resource, and bind wraps an existing tree.
 * Overloads without a component forward to those that take one, passing DataBindingUtil's default.
 * The class declares no variables, so it only exposes these views.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.R;
import com.ixtavia.custom.CustomTextViewBold;
import com.ixtavia.custom.CustomTextViewMedium;

public abstract class DialogTypeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnclose;

    @NonNull
    public final LinearLayout layoutClose;

    @NonNull
    public final LinearLayout layoutNotFound;

    @NonNull
    public final LinearLayout layoutOpen;

    @NonNull
    public final CustomTextViewMedium txtBid;

    @NonNull
    public final CustomTextViewBold txtClose;

    @NonNull
    public final CustomTextViewBold txtOpen;

    @NonNull
    public final CustomTextViewBold whatsapp;

    /**
     * The eight views are stored in the order the subclass passes them; _localFieldCount sets the
     * base's observed-slot count.
     */
    protected DialogTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnclose, LinearLayout layoutClose, LinearLayout layoutNotFound,
        LinearLayout layoutOpen, CustomTextViewMedium txtBid, CustomTextViewBold txtClose,
        CustomTextViewBold txtOpen, CustomTextViewBold whatsapp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnclose = btnclose;
        this.layoutClose = layoutClose;
        this.layoutNotFound = layoutNotFound;
        this.layoutOpen = layoutOpen;
        this.txtBid = txtBid;
        this.txtClose = txtClose;
        this.txtOpen = txtOpen;
        this.whatsapp = whatsapp;
    }

    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so the layout id is named only in the overload
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_type under root. Only when attachToRoot is true is the tree
        // added to root, and the binding is returned in both cases.
        return ViewDataBinding.<DialogTypeBinding>inflateInternal(inflater, R.layout.dialog_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument entry point; it reaches the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached tree, so root-element layout params apply
        // only once the caller adds it.
        return ViewDataBinding.<DialogTypeBinding>inflateInternal(inflater, R.layout.dialog_type, null, false, component);
    }

    public static DialogTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view as R.layout.dialog_type and casts the base result to this
        // type.
        return (DialogTypeBinding)bind(component, view, R.layout.dialog_type);
    }
}
