/*
 * Gives typed access to the game_activity layout: an included toolbar plus seven LinearLayout
 * entries, each a final field assigned once in the constructor. inflate creates the tree from the
 * layout resource, and bind wraps an existing tree. Overloads without a component argument forward
 * with DataBindingUtil's default. The toolbar binding is linked as a contained binding, so it is
 * tied to this one rather than standing alone.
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

public abstract class GameActivityBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final LinearLayout tvDoublepatti;

    @NonNull
    public final LinearLayout tvFullSangam;

    @NonNull
    public final LinearLayout tvHalfSangam;

    @NonNull
    public final LinearLayout tvJodi;

    @NonNull
    public final LinearLayout tvSinglepatti;

    @NonNull
    public final LinearLayout tvTriplepatti;

    @NonNull
    public final LinearLayout tvsingle;

    /**
     * Takes the toolbar binding and the seven layouts from a subclass; _localFieldCount goes to
     * the base before any field is set.
     */
    protected GameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding includeToolbar, LinearLayout tvDoublepatti, LinearLayout tvFullSangam,
        LinearLayout tvHalfSangam, LinearLayout tvJodi, LinearLayout tvSinglepatti,
        LinearLayout tvTriplepatti, LinearLayout tvsingle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Links the included toolbar's binding to this one as its container. It must follow the
        // assignment above, since it passes this.includeToolbar.
        setContainedBinding(this.includeToolbar);
        this.tvDoublepatti = tvDoublepatti;
        this.tvFullSangam = tvFullSangam;
        this.tvHalfSangam = tvHalfSangam;
        this.tvJodi = tvJodi;
        this.tvSinglepatti = tvSinglepatti;
        this.tvTriplepatti = tvTriplepatti;
        this.tvsingle = tvsingle;
    }

    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and lets the overload below choose parent and attach
        // behaviour.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.game_activity under root; attachToRoot decides whether the tree is
        // added there, and the binding is returned either way.
        return ViewDataBinding.<GameActivityBinding>inflateInternal(inflater, R.layout.game_activity, root, attachToRoot, component);
    }

    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached tree, which the caller places in a hierarchy
        // itself.
        return ViewDataBinding.<GameActivityBinding>inflateInternal(inflater, R.layout.game_activity, null, false, component);
    }

    public static GameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view as R.layout.game_activity and casts the base result to this type.
        return (GameActivityBinding)bind(component, view, R.layout.game_activity);
    }
}
