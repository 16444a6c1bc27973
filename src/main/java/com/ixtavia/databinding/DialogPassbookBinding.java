/*
 * Gives typed access to the dialog_passbook layout: three LinearLayout sections and a bold text
 * view, each a final field assigned once in the constructor. The inflate overloads create the view
 * tree from the layout resource, and the bind overloads attach to a tree already inflated. Both
 * families reach ViewDataBinding through the variant that takes a component, using
 * DataBindingUtil's default when none is given.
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

public abstract class DialogPassbookBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBiding;

    @NonNull
    public final LinearLayout layoutPassbook;

    @NonNull
    public final LinearLayout layoutWinnig;

    @NonNull
    public final CustomTextViewBold whatsapp;

    /**
     * Each LinearLayout and the text view arrive already cast by the concrete subclass;
     * _localFieldCount is passed to the base unchanged.
     */
    protected DialogPassbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutBiding, LinearLayout layoutPassbook, LinearLayout layoutWinnig,
        CustomTextViewBold whatsapp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBiding = layoutBiding;
        this.layoutPassbook = layoutPassbook;
        this.layoutWinnig = layoutWinnig;
        this.whatsapp = whatsapp;
    }

    @NonNull
    public static DialogPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_passbook with root as the parent; attachToRoot decides whether
        // the tree is also added under root.
        return ViewDataBinding.<DialogPassbookBinding>inflateInternal(inflater, R.layout.dialog_passbook, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPassbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attach, so the returned root view must be added by the caller.
        return ViewDataBinding.<DialogPassbookBinding>inflateInternal(inflater, R.layout.dialog_passbook, null, false, component);
    }

    public static DialogPassbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassbookBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.dialog_passbook on the given view and casts it to this
        // type.
        return (DialogPassbookBinding)bind(component, view, R.layout.dialog_passbook);
    }
}
