/*
 * Gives typed access to the fragment_home view tree: three LinearLayouts, a SwipeRefreshLayout, a
 * ProgressBar, a RecyclerView and a TextView. Each is set once by the constructor and final
 * afterwards. The inflate overloads build the tree from the layout, and bind wraps a tree that
 * already exists. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass the layout id to ViewDataBinding. Unlike the
 * activity bindings, there is no included child binding to register.
 */
package com.ixtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtavia.R;

/**
 * Typed view holder for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout depWithdraw;

    @NonNull
    public final LinearLayout llMumbaiJackpot;

    @NonNull
    public final LinearLayout llStarLine;

    @NonNull
    public final SwipeRefreshLayout mySwipeRefreshLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtAdminMobile;

    /**
     * Takes the seven views in a fixed parameter order that the subclass must follow when it
     * passes its slots.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout depWithdraw, LinearLayout llMumbaiJackpot, LinearLayout llStarLine,
        SwipeRefreshLayout mySwipeRefreshLayout, ProgressBar progressBar,
        RecyclerView recyclerView, TextView txtAdminMobile) {
        // _localFieldCount is passed straight to the base class, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.depWithdraw = depWithdraw;
        this.llMumbaiJackpot = llMumbaiJackpot;
        this.llStarLine = llStarLine;
        this.mySwipeRefreshLayout = mySwipeRefreshLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.txtAdminMobile = txtAdminMobile;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, attachToRoot decides whether the tree joins it or is only given its
        // layout context.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the detached variant below; the layout id is fixed
        // to fragment_home.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach: the caller gets a detached root to add itself.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
